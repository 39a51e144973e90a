// Stand-in for Minecraft's Window.
package net.minecraft.client;

public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {
}
