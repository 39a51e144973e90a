package net.renlatro.miraculouscraft.network.packet.guardian;

import java.util.function.Supplier;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.world.GuardianData;
import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries no payload. The server checks the conditions and, if they hold, replies with
 * PacketOpenRenounceScreen.
 */
public class PacketRequestRenounceMenu {
    public PacketRequestRenounceMenu() {
    }

    // Construtor para decodificar o pacote (não recebe nenhum dado)
    public PacketRequestRenounceMenu(FriendlyByteBuf buf) {
    }

    // Método para codificar o pacote (não envia nenhum dado)
    public void toBytes(FriendlyByteBuf buf) {
    }

    // A lógica de execução do pacote, rodando no servidor
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> handleFor(context.getSender()));
        return true;
    }

    /**
     * The request's checks and reply for the given player, whether it came as a packet or from an
     * ability used on the server.
     */
    public static void handleFor(ServerPlayer player) {
        if (player == null) return;

        // Verifica se o jogador está segurando a Caixa do Milagre
        boolean holdingBox = player.m_21205_().m_41720_() == ModBlocks.MIRACLE_BOX.get().m_5456_()
                || player.m_21206_().m_41720_() == ModBlocks.MIRACLE_BOX.get().m_5456_();
        // Either hand counts, compared with the item form of the miracle box block. The box is
        // checked first, so a non-guardian without it hears only about the box.
        if (holdingBox) {
            // Only the reply opens the screen. PacketRenounceGuardian checks guardian status
            // again on its own, since this check does not carry over.
            GuardianData data = GuardianData.get(player.m_9236_());
            // Verifica se o jogador é o guardião atual
            if (data.isGuardian(player.m_20148_())) {
                // Se sim, envia um pacote de volta ao cliente para abrir a tela
                ModMessages.sendToPlayer(new PacketOpenRenounceScreen(), player);
            } else {
                // Se não for o guardião, envia uma mensagem de erro
                player.m_213846_(Component.m_237115_("message.miraculouscraft.not_guardian").m_130940_(ChatFormatting.RED));
            }
        } else {
            // Se não estiver segurando a caixa, envia uma mensagem de erro
            player.m_213846_(Component.m_237115_("message.miraculouscraft.hold_box_to_renounce").m_130940_(ChatFormatting.RED));
        }
    }
}
