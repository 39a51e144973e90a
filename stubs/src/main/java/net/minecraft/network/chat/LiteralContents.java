// Stand-in for Minecraft's LiteralContents.
package net.minecraft.network.chat;

public record LiteralContents(String text) implements ComponentContents {
    public String resolve() { return text; }
}
