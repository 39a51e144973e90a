/*
 * Sends an ordered list of ability ids to the client. The list is written as an int count followed
 * by each ResourceLocation, and handle hands the decoded list to ClientAbilityManager inside
 * enqueueWork.
 */
package net.renlatro.miraculouscraft.network.packet.ability;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.renlatro.miraculouscraft.client.ability.ClientAbilityManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class PacketSyncAbilityDataToClient {

    private final List<ResourceLocation> loadout;

    public PacketSyncAbilityDataToClient(List<ResourceLocation> loadout) {
        this.loadout = loadout;
    }

    // Construtor de decodificação
    public PacketSyncAbilityDataToClient(FriendlyByteBuf buf) {
        int size = buf.readInt();
        // Capacity comes from the count; a count of 0 yields an empty loadout.
        this.loadout = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.loadout.add(buf.m_130281_());
        }
    }

    public void encode(FriendlyByteBuf buf) {
        // The count goes first so the decoding constructor knows how many ids follow; list order
        // is kept.
        buf.writeInt(loadout.size());
        for (ResourceLocation id : loadout) {
            buf.m_130085_(id);
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();

        // The decoded list object itself is passed to syncLoadout.
        context.enqueueWork(() -> {
            // Sincroniza o loadout no gerenciador de habilidades do cliente.
            ClientAbilityManager.getInstance().syncLoadout(this.loadout);
        });

        return true;
    }
}
