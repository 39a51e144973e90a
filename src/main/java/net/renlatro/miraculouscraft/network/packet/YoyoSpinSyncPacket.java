/*
 * Carries a player's entity id and spinning flag to clients. handle writes the flag into that
 * player's yoyo capability, which YoyoItem's animation predicate reads.
 */
package net.renlatro.miraculouscraft.network.packet;

import java.util.function.Supplier;

import net.renlatro.miraculouscraft.capability.yoyo.YoyoDataProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class YoyoSpinSyncPacket {
    private final int playerId;
    private final boolean isSpinning;

    public YoyoSpinSyncPacket(int playerId, boolean isSpinning) {
        this.playerId = playerId;
        this.isSpinning = isSpinning;
    }

    public static void encode(YoyoSpinSyncPacket msg, FriendlyByteBuf buf) {
        // The int goes first, then the boolean; decode must read them in this same order.
        buf.writeInt(msg.playerId);
        buf.writeBoolean(msg.isSpinning);
    }

    public static YoyoSpinSyncPacket decode(FriendlyByteBuf buf) {
        return new YoyoSpinSyncPacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(YoyoSpinSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The lookup runs inside enqueueWork, and the player is found by the id taken from the
            // sending side; a null result skips the update.
            Player player = (Player) Minecraft.m_91087_().f_91073_.m_6815_(msg.playerId);
            if (player != null) {
                player.getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).ifPresent(data -> {
                    data.setSpinning(msg.isSpinning);
                });
            }
        });
        // Marks the packet handled right away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
