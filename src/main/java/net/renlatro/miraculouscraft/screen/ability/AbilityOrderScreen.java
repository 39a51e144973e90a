/*
 * Lets the player reorder their ability loadout by dragging icons around a grid. The constructor
 * copies the loadout from ClientAbilityManager into editableList, so edits stay local until
 * m_7379_. m_6375_ picks up the ability under the cursor, and m_6348_ reinserts it at the slot
 * under the release point. m_7379_ then hands the final list back to the manager and sends the
 * ordered ability ids to the server. Drawing and hit-testing repeat the same grid geometry and
 * both use the leftPos/topPos set in m_7856_, so changing one without the other misaligns clicks.
 */
package net.renlatro.miraculouscraft.screen.ability;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.renlatro.miraculouscraft.client.ability.ClientAbilityManager;
import net.renlatro.miraculouscraft.common.ability.Ability;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.ability.PacketSyncAbilityOrder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AbilityOrderScreen extends Screen {

    private static final ResourceLocation TEXTURE = new ResourceLocation("miraculouscraft", "textures/gui/ability_order_screen.png");

    private int leftPos;
    private int topPos;
    private int imageWidth = 176;
    private int imageHeight = 166;

    private List<Ability> editableList;
    /**
     * Index into editableList of the ability being dragged, or -1; it is always set and cleared
     * together with isDragging.
     */
    private int draggingIndex = -1;
    private boolean isDragging = false;


    public AbilityOrderScreen() {
        super(Component.m_237113_("Ordem das Habilidades"));
        this.editableList = new ArrayList<>(ClientAbilityManager.getInstance().getPlayerLoadout());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centers the 176x166 panel; with f_96543_ at 400, leftPos is (400 - 176) / 2 = 112.
        this.leftPos = (this.f_96543_ - this.imageWidth) / 2;
        this.topPos = (this.f_96544_ - this.imageHeight) / 2;
    }

    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7333_(poseStack);

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        // Rebound every frame because each icon drawn below binds its own texture to the same unit
        // 0.
        RenderSystem.m_157456_(0, TEXTURE);
        m_93228_(poseStack, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);

        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.topPos + 10, 0xFFFFFF);

        int slotSize = 20;
        int gap = 4;
        int columns = 5;
        int startX = this.leftPos + 20;
        int startY = this.topPos + 30;

        for(int i = 0; i < editableList.size(); ++i) {
            // The dragged entry is skipped here and drawn under the cursor instead, so its own
            // slot shows empty while dragging.
            if (i == draggingIndex) continue;

            int col = i % columns;
            int row = i / columns;
            // Slots step 24 pixels (20 plus a 4-pixel gap); index 7 lands at column 2, row 1,
            // which is startX + 48, startY + 24.
            int x = startX + col * (slotSize + gap);
            int y = startY + row * (slotSize + gap);
            drawAbilitySlot(poseStack, x, y, editableList.get(i), mouseX, mouseY);
        }

        if (isDragging && draggingIndex != -1) {
            Ability draggedAbility = editableList.get(draggingIndex);
            // Offset by 8 so the 16x16 icon is centered on the cursor.
            renderAbilityIcon(poseStack, mouseX - 8, mouseY - 8, draggedAbility);
        }

        super.m_86412_(poseStack, mouseX, mouseY, partialTick);
    }

    private void drawAbilitySlot(PoseStack poseStack, int x, int y, Ability ability, int mouseX, int mouseY) {
        m_93172_(poseStack, x, y, x + 18, y + 18, 0xFF555555);
        // The hover bounds are inclusive on both edges, the same bounds getSlotUnderMouse uses for
        // clicks.
        if (mouseX >= x && mouseX <= x + 18 && mouseY >= y && mouseY <= y + 18) {
            m_93172_(poseStack, x, y, x + 18, y + 18, 0xFF888888);
        }
        renderAbilityIcon(poseStack, x + 1, y + 1, ability);
    }

    private void renderAbilityIcon(PoseStack poseStack, int x, int y, Ability ability) {
        RenderSystem.m_157456_(0, ability.getIcon());
        m_93133_(poseStack, x, y, 0, 0, 16, 16, 16, 16);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            int slotIndex = getSlotUnderMouse(mouseX, mouseY);
            // getSlotUnderMouse also reports grid slots past the end of the list, which hold no
            // ability, so a press there falls through to the inherited handler.
            if (slotIndex != -1 && slotIndex < editableList.size()) {
                this.draggingIndex = slotIndex;
                this.isDragging = true;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0 && isDragging) {
            int targetIndex = getSlotUnderMouse(mouseX, mouseY);
            if (targetIndex != -1 && targetIndex != draggingIndex) {
                // Remove-then-insert shifts the later entries: for [A, B, C], dragging A onto slot
                // 2 first gives [B, C], then inserting at 2 gives [B, C, A].
                Ability ability = editableList.remove(draggingIndex);
                // A drop on an empty slot beyond the list clamps to the end, so A dropped on slot
                // 7 also gives [B, C, A] instead of throwing.
                if (targetIndex > editableList.size()) targetIndex = editableList.size();
                editableList.add(targetIndex, ability);
            }
            // Drag state is cleared even when the drop lands off the grid or on its own slot,
            // leaving the order unchanged.
            this.draggingIndex = -1;
            this.isDragging = false;
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public void m_7379_() {
        ClientAbilityManager.getInstance().updateLoadout(this.editableList);
        // The server receives only ability ids, in the new order.
        List<ResourceLocation> ids = new ArrayList<>();
        for (Ability ability : editableList) {
            ids.add(ability.getId());
        }
        ModMessages.sendToServer(new PacketSyncAbilityOrder(ids));
        super.m_7379_();
    }

    // Hit-tests the fixed 5-column grid of 20 slots, independent of how many abilities are shown
    private int getSlotUnderMouse(double mouseX, double mouseY) {
        int slotSize = 20;
        int gap = 4;
        int columns = 5;
        int startX = this.leftPos + 20;
        int startY = this.topPos + 30;

        for(int i = 0; i < 20; ++i) {
            int col = i % columns;
            int row = i / columns;
            int x = startX + col * (slotSize + gap);
            int y = startY + row * (slotSize + gap);
            if (mouseX >= x && mouseX <= x + 18 && mouseY >= y && mouseY <= y + 18) {
                return i;
            }
        }
        return -1;
    }
}
