// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int f_97728_;
    protected int titleLabelY;
    protected int f_97730_;
    protected int f_97731_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.m_237115_("container.inventory");
    }

    protected void m_7856_() {
        f_97728_ = 8;
        titleLabelY = 6;
        f_97730_ = 8;
        f_97731_ = imageHeight - 94;
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);
    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {}

    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7286_(poseStack, partialTick, mouseX, mouseY);
        super.m_86412_(poseStack, mouseX, mouseY, partialTick);
        // Both labels are drawn at their raw positions with no panel offset, and m_7025_ is never
        // called, while Minecraft draws them through that method shifted to the panel's corner.
        f_96547_.m_92750_(poseStack, f_96539_.getString(), f_97728_, titleLabelY, 0x404040);
        f_96547_.m_92750_(poseStack, playerInventoryTitle.getString(), f_97730_, f_97731_, 0x404040);
    }
}
