package net.renlatro.miraculouscraft.network.packet.guardian;

import java.util.function.Supplier;

import net.renlatro.miraculouscraft.screen.guardian.RenounceScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server reply to PacketRequestRenounceMenu once its checks pass. Carries no payload.
 */
public class PacketOpenRenounceScreen {
    public PacketOpenRenounceScreen() {
    }

    // Construtor para decodificar o pacote (não recebe nenhum dado)
    public PacketOpenRenounceScreen(FriendlyByteBuf buf) {
    }

    // Método para codificar o pacote (não envia nenhum dado)
    public void toBytes(FriendlyByteBuf buf) {
    }

    // Roda no cliente: abre a tela de renúncia
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> Minecraft.m_91087_().m_91152_(new RenounceScreen()));
        return true;
    }
}
