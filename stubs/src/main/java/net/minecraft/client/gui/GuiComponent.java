// Stand-in for Minecraft's GuiComponent.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import standin.DrawLog;

public abstract class GuiComponent {
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        DrawLog.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        DrawLog.add("blit " + x + " " + y + " " + width + " " + height);
    }

    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        m_93133_(poseStack, x, y, u, v, width, height, 256, 256);
    }

    public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        // The text is centred but drawn without a shadow, unlike Minecraft's version, which draws
        // it with a drop shadow.
        font.m_92750_(poseStack, string, x - font.width(string) / 2.0F, y, color);
    }
}
