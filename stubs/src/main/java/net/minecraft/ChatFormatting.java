// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    AQUA, GOLD, GRAY, LIGHT_PURPLE, RED
}
