package net.renlatro.miraculouscraft.network.packet.ability;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.renlatro.miraculouscraft.capability.ability.PlayerAbilityProvider;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the ability order screen closes, with the ability ids in their new order.
 */
public class PacketSyncAbilityOrder {

    private final List<ResourceLocation> newOrder;

    public PacketSyncAbilityOrder(List<ResourceLocation> newOrder) {
        this.newOrder = newOrder;
    }

    // Construtor de decodificação
    public PacketSyncAbilityOrder(FriendlyByteBuf buf) {
        // Same layout as PacketSyncAbilityDataToClient: a 4-byte count, then the ids.
        int size = buf.readInt();
        this.newOrder = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.newOrder.add(buf.m_130281_());
        }
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(newOrder.size());
        for (ResourceLocation id : newOrder) {
            buf.m_130085_(id);
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            // The received order becomes the sender's loadout as it is.
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(abilityData -> {
                abilityData.setLoadout(this.newOrder);
            });
        });
        return true;
    }
}
