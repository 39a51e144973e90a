// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import java.util.Collection;

import net.minecraft.server.MinecraftServer;

public class ClientPacketListener {
    private final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server) { this.server = server; }

    /**
     * Players are read straight from the server's list here, not from packets.
     */
    public Collection<PlayerInfo> m_105142_() { return server.m_6846_().getPlayers().stream().map(p -> new PlayerInfo(p.getGameProfile())).toList(); }
}
