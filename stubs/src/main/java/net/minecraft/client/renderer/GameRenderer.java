// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.entity.ItemRenderer;

public class GameRenderer {
    public final ItemInHandRenderer itemInHandRenderer;

    public GameRenderer(ItemRenderer itemRenderer) { this.itemInHandRenderer = new ItemInHandRenderer(itemRenderer); }

    /**
     * Returns a name here instead of a shader.
     */
    public static String m_172817_() { return "position_tex"; }
}
