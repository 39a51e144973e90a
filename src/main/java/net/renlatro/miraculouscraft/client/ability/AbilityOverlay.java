/*
 * Draws a column of five ability slots on the HUD. Each slot gets a background from a shared
 * widget texture, the icon of the ability ClientAbilityManager reports for that visual slot, and a
 * fixed key letter. Icons follow the carousel as it scrolls, while the letters stay tied to slot
 * positions.
 */
package net.renlatro.miraculouscraft.client.ability;

import com.mojang.blaze3d.systems.RenderSystem;

import net.renlatro.miraculouscraft.common.ability.Ability;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class AbilityOverlay {

    // Texture paths
    private static final ResourceLocation WIDGETS_TEXTURE =
            new ResourceLocation("miraculouscraft", "textures/gui/ability_widgets.png");

    public static final IGuiOverlay HUD_ABILITY = ((gui, poseStack, partialTick, width, height) -> {
        int x = 10; // Left padding
        // The five slots span 4 * 24 + 22 = 118 pixels, so with height 240 the column runs from y
        // 65 to 183.
        int startY = height / 2 - 55; // Center vertically-ish

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);

        ClientAbilityManager manager = ClientAbilityManager.getInstance();

        // The count of 5 matches ClientAbilityManager's visible slot count; higher indices would
        // only ever get empty labels.
        for (int i = 0; i < 5; i++) {
            // A 24-pixel step is the 22-pixel slot plus a 2-pixel gap.
            int y = startY + (i * 24);

            // 1. Draw Background Slot (Always draw, even if empty)
            RenderSystem.m_157456_(0, WIDGETS_TEXTURE);
            GuiComponent.m_93133_(poseStack, x, y, 0, 0, 22, 22, 256, 256);

            // 2. Draw Ability Icon (If available)
            Ability ability = manager.getAbilityInSlot(i);
            if (ability != null) {
                // 16x16 icon, inset by 3 pixels inside the 22x22 slot
                RenderSystem.m_157456_(0, ability.getIcon());

                // Draw Icon
                GuiComponent.m_93133_(poseStack, x + 3, y + 3, 0, 0, 16, 16, 16, 16);
            }

            // 3. Draw Keybind Text (Z, X, C...)
            String keyName = getKeyNameForSlot(i);
            // The label starts 2 pixels right of the 22-wide slot, and the 6-pixel offset lowers
            // it within the slot.
            Minecraft.m_91087_().f_91062_.m_92750_(poseStack, keyName, x + 24, y + 6, 0xFFFFFF);
        }
    });

    /**
     * Labels are fixed strings rather than read from ModKeyMappings, and any index outside 0 to 4
     * yields an empty label.
     */
    private static String getKeyNameForSlot(int i) {
        return switch (i) {
            case 0 -> "Z";
            case 1 -> "X";
            case 2 -> "C";
            case 3 -> "V";
            case 4 -> "B";
            default -> "";
        };
    }
}
