/*
 * A client asks the server to run an ability by id. The server runs it only when the sender's
 * ability capability lists that id and AbilityRegistry resolves it to an Ability. The payload is a
 * single ResourceLocation.
 */
package net.renlatro.miraculouscraft.network.packet.ability;

import java.util.function.Supplier;

import net.renlatro.miraculouscraft.capability.ability.PlayerAbilityProvider;
import net.renlatro.miraculouscraft.common.ability.Ability;
import net.renlatro.miraculouscraft.common.ability.AbilityRegistry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketUseAbility {

    private final ResourceLocation abilityId;

    public PacketUseAbility(ResourceLocation abilityId) {
        this.abilityId = abilityId;
    }

    // Construtor de decodificação
    public PacketUseAbility(FriendlyByteBuf buf) {
        // Mirrors encode: exactly one ResourceLocation.
        this.abilityId = buf.m_130281_();
    }

    // Codificador
    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(abilityId);
    }

    // Lógica do Handler
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sending player there is nobody to run the ability for, so the work ends.
            if (player == null) return;

            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(abilityData -> {
                // A verificação é feita no servidor para segurança
                if (abilityData.hasAbility(abilityId)) {
                    Ability ability = AbilityRegistry.getById(abilityId);
                    // An id that is listed but not registered returns null from the registry and
                    // is skipped.
                    if (ability != null) {
                        ability.execute(player);
                    }
                }
            });
        });
        return true;
    }
}
