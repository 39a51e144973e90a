// Stand-in for Minecraft's ClientboundAddEntityPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/**
 * Only id and data; Minecraft's packet also sends type and position.
 */
public record ClientboundAddEntityPacket(int getId, int getData) implements Packet<ClientGamePacketListener> {
    public ClientboundAddEntityPacket(Entity entity, int data) { this(entity.m_19879_(), data); }
}
