// Stand-in for Minecraft's Window: a fixed GUI size.
package net.minecraft.client;

public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {
}
