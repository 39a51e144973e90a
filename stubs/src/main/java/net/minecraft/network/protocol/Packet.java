// Stand-in for Minecraft's Packet: only the type the spawn packet has.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
