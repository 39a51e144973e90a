package net.renlatro.miraculouscraft.network.packet.guardian;

import java.util.function.Supplier;

import net.renlatro.miraculouscraft.world.GuardianData;
import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the current guardian to hand the role to the player named in successorName.
 */
public class PacketRenounceGuardian {
    private final String successorName;

    public PacketRenounceGuardian(String successorName) {
        this.successorName = successorName;
    }

    // Construtor para decodificar o pacote
    public PacketRenounceGuardian(FriendlyByteBuf buf) {
        // The name is read as a plain string and must match what toBytes writes.
        this.successorName = buf.m_130277_();
    }

    // Método para codificar o pacote
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.successorName);
    }

    // A lógica de execução do pacote, rodando no servidor
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            // The successor is looked up by name among players online at handling time. An offline
            // or unknown name leaves the guardian unchanged and only the sender gets an error.
            ServerLevel level = sender.m_9236_();
            // The guardian check comes before the lookup, so a non-guardian gets only the red
            // message and the data is never touched.
            GuardianData data = GuardianData.get(level);

            // Verificação de Segurança: O jogador é realmente o Guardião atual?
            if (!data.isGuardian(sender.m_20148_())) {
                sender.m_213846_(Component.m_237113_("Você não é o Guardião!").m_130940_(ChatFormatting.RED));
                return;
            }

            // Tenta encontrar o novo Guardião na lista de jogadores
            ServerPlayer successor = level.m_7654_().m_6846_().m_11255_(this.successorName);

            // Se o novo guardião estiver online...
            if (successor != null) {
                // ...transfere o cargo
                data.setGuardian(successor.m_20148_());

                // ✅ Mensagem ritual de colocação ✅
                Component ritualMessage = Component.m_237110_("chat.miraculouscraft.ritual_phrase", sender.m_7755_().getString(), this.successorName).m_130940_(ChatFormatting.LIGHT_PURPLE);
                // The role has already moved before either broadcast. Both messages go to every
                // player and use the name as sent, not the successor's own name. Naming oneself
                // passes the check and re-sets the same guardian.
                level.m_7654_().m_6846_().m_240416_(ritualMessage, false);

                // Anuncia a passagem de Guardião
                level.m_7654_().m_6846_().m_240416_(Component.m_237110_("message.miraculouscraft.renounce_broadcast", sender.m_7755_().getString(), this.successorName).m_130940_(ChatFormatting.AQUA), false);

            } else {
                // Se o jogador não for encontrado online, não faz nada e envia erro
                sender.m_213846_(Component.m_237110_("message.miraculouscraft.renounce_fail_target", this.successorName).m_130940_(ChatFormatting.RED));
            }
        });
        return true;
    }
}
