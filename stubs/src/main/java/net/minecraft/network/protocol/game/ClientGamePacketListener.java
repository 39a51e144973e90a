// Stand-in for Minecraft's ClientGamePacketListener: only the type packets name.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
