// Stand-in for Minecraft's ComponentContents: what a component says, before siblings and style.
package net.minecraft.network.chat;

public interface ComponentContents {
    String resolve();
}
