/*
 * Owns the mod's single network channel and the helpers that send on it. register() creates the
 * channel, stores it, and adds seven message types, each with a direction, a decoder, an encoder
 * and a handler. The send helpers then route a message to the server, to one player, or to an
 * entity's trackers plus the entity itself. Message ids come from a counter in registration order,
 * so both sides must register the same types in the same order to agree on them.
 */
package net.renlatro.miraculouscraft.network;

import net.renlatro.miraculouscraft.network.packet.YoyoSpinSyncPacket;
import net.renlatro.miraculouscraft.network.packet.ability.PacketSyncAbilityDataToClient;
import net.renlatro.miraculouscraft.network.packet.ability.PacketSyncAbilityOrder;
import net.renlatro.miraculouscraft.network.packet.ability.PacketUseAbility;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketOpenRenounceScreen;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketRenounceGuardian;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketRequestRenounceMenu;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Null until register() runs. Every send helper uses it without a check.
     */
    private static SimpleChannel INSTANCE;

    /**
     * Each registration takes the next value. YoyoSpinSyncPacket gets 0,
     * PacketSyncAbilityDataToClient gets 1, and so on down to PacketRenounceGuardian at 6.
     */
    private static int packetId = 0;
    private static int id() {
        // Post-increment returns the current value and then advances the counter.
        return packetId++;
    }

    /**
     * Runs once at common setup; every send before it fails on the null channel.
     */
    public static void register() {
        // The version supplier returns 1.0 and both acceptance checks return true, so a peer is
        // accepted whatever version string it reports.
        SimpleChannel net = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("miraculouscraft", "messages"),
                () -> "1.0",
                s -> true,
                s -> true);

        // The field is set before the messages are added, and the builders below add to this same
        // channel object.
        INSTANCE = net;

        net.messageBuilder(YoyoSpinSyncPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(YoyoSpinSyncPacket::decode)
                .encoder(YoyoSpinSyncPacket::encode)
                .consumerNetworkThread(YoyoSpinSyncPacket::handle)
                .add();

        net.messageBuilder(PacketSyncAbilityDataToClient.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PacketSyncAbilityDataToClient::new)
                .encoder(PacketSyncAbilityDataToClient::encode)
                .consumerNetworkThread(PacketSyncAbilityDataToClient::handle)
                .add();

        // Client-to-server messages get their sender from the context. PacketSyncAbilityOrder's
        // handler returns without acting when there is no sender.
        net.messageBuilder(PacketUseAbility.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketUseAbility::new)
                .encoder(PacketUseAbility::encode)
                .consumerNetworkThread(PacketUseAbility::handle)
                .add();

        net.messageBuilder(PacketSyncAbilityOrder.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketSyncAbilityOrder::new)
                .encoder(PacketSyncAbilityOrder::encode)
                .consumerNetworkThread(PacketSyncAbilityOrder::handle)
                .add();

        // The three renounce messages form a round trip. PacketRequestRenounceMenu goes to the
        // server, PacketOpenRenounceScreen comes back and opens the screen, and
        // PacketRenounceGuardian carries the chosen name to the server.
        net.messageBuilder(PacketRequestRenounceMenu.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketRequestRenounceMenu::new)
                .encoder(PacketRequestRenounceMenu::toBytes)
                .consumerNetworkThread(PacketRequestRenounceMenu::handle)
                .add();

        net.messageBuilder(PacketOpenRenounceScreen.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PacketOpenRenounceScreen::new)
                .encoder(PacketOpenRenounceScreen::toBytes)
                .consumerNetworkThread(PacketOpenRenounceScreen::handle)
                .add();

        net.messageBuilder(PacketRenounceGuardian.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketRenounceGuardian::new)
                .encoder(PacketRenounceGuardian::toBytes)
                .consumerNetworkThread(PacketRenounceGuardian::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // The supplier closes over the given player, and PacketDistributor.PLAYER sends only to
        // that player's connection.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Reaches the entity's own client when it is a player, and every client tracking it.
     */
    public static <MSG> void sendToTrackingAndSelf(MSG message, Entity entity) {
        INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), message);
    }
}
