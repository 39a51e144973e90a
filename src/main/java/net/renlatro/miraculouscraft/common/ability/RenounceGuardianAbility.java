package net.renlatro.miraculouscraft.common.ability;

import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketRequestRenounceMenu;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class RenounceGuardianAbility extends Ability {

    /**
     * The id is this ability's AbilityRegistry key, so it must not collide with another ability's
     * id.
     */
    public RenounceGuardianAbility() {
        super(
                new ResourceLocation("miraculouscraft", "renounce_guardian"),
                new ResourceLocation("miraculouscraft", "textures/gui/icons/renounce.png"),
                "ability.miraculous.renounce"
        );
    }

    /**
     * This only sends the request packet; nothing else happens here.
     */
    @Override
    public void execute(ServerPlayer player) {
        // Envoi du paquet vers le serveur
        ModMessages.sendToServer(new PacketRequestRenounceMenu());
    }
}
