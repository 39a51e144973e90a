// Stand-in for Minecraft's PlayerInfo: a tab list entry.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

public record PlayerInfo(GameProfile m_105312_) {
}
