// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import standin.DrawLog;

public class Font {
    public int m_92750_(PoseStack poseStack, String text, float x, float y, int color) {
        DrawLog.add("text " + text + " " + x + " " + y + " " + Integer.toHexString(color));
        return width(text);
    }

    /**
     * Every character counts as six units wide here, while Minecraft measures each glyph.
     */
    public int width(String text) { return text.length() * 6; }
}
