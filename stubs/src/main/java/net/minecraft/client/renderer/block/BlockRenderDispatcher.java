// Stand-in for Minecraft's BlockRenderDispatcher: only the type renderer contexts carry.
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
}
