/*
 * Draws the miracle box GUI as two separate textures placed from the screen size: a 224x224 symbol
 * centered on the three-quarter line and a 176x101 inventory panel centered on the one-quarter
 * line, both centered vertically. Slot positions come from MiracleBoxMenu, where the player rows
 * start at x offset -152. m_86412_ fixes the draw order: m_7333_ first, then the inherited
 * drawing, then m_7025_.
 */
package net.renlatro.miraculouscraft.screen.miraclebox;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class MiracleBoxScreen extends AbstractContainerScreen<MiracleBoxMenu> {

    private static final ResourceLocation SYMBOL = new ResourceLocation("miraculouscraft","textures/gui/miracle_box/miracle_box.png");
    private static final ResourceLocation INVENTORY = new ResourceLocation("miraculouscraft","textures/gui/miracle_box/inventory.png");

    public MiracleBoxScreen(MiracleBoxMenu menu, Inventory inventory, Component title) {
        super (menu, inventory, title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Assigned after the inherited m_7856_ call, so these constants are the values the later
        // drawing sees.
        this.f_97730_ = -153;
        this.f_97731_ = 41;
        this.f_97728_ = 10000;
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY){
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F,1.0F,1.0F);
        RenderSystem.m_157456_(0, SYMBOL );

        // The symbol is centered on the three-quarter line. At width 800, symbolX is 800 - 200 - 112 =
        // 488.
        int symbolX = this.f_96543_ - this.f_96543_ / 4 - 112;
        // Vertical centering: at height 480, symbolY is (480 - 224) / 2 = 128.
        int symbolY = (this.f_96544_ - 224) / 2;

        this.m_93133_(pPoseStack, symbolX, symbolY, 0,0,224, 224, 224, 224);

        RenderSystem.m_157456_(0, INVENTORY );

        // The inventory panel is centered on the one-quarter line. At width 800, inventoryX is 200 - 88 =
        // 112.
        int inventoryX = this.f_96543_ / 4 - 88;
        // At height 480, inventoryY is (480 - 101) / 2 = 189, because integer division drops the
        // half pixel.
        int inventoryY = (this.f_96544_ - 101) / 2;

        this.m_93133_(pPoseStack, inventoryX, inventoryY, 0,0,176, 101, 176, 101);

    }

    @Override
    public void m_86412_(PoseStack pPoseStack, int mouseX, int mouseY   , float delta){
        this.m_7333_(pPoseStack);
        super.m_86412_(pPoseStack, mouseX, mouseY, delta);
        // Called after the inherited drawing, so its output lands on top of the slots and
        // textures.
        this.m_7025_(pPoseStack, mouseX, mouseY);
    }

}
