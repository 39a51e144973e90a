// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private int permissionLevel;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    public ServerLevel m_9236_() { return (ServerLevel) f_19853_; }
    public MinecraftServer m_20194_() { return server; }
    public PlayerAdvancements m_8960_() { return advancements; }
    /**
     * A stored field starting at 0; Minecraft derives the level from the server's operator list.
     */
    public int getPermissionLevel() { return permissionLevel; }
    public void setPermissionLevel(int level) { permissionLevel = level; }
    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }
}
