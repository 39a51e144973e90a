/*
 * Ability registered under miraculouscraft:renounce_guardian whose execution calls
 * PacketRequestRenounceMenu.handleFor with the acting player, directly on the server.
 */
package net.renlatro.miraculouscraft.common.ability;

import net.renlatro.miraculouscraft.network.packet.guardian.PacketRequestRenounceMenu;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class RenounceGuardianAbility extends Ability {

    public RenounceGuardianAbility() {
        // This id is the key AbilityRegistry files the ability under, so changing it changes what
        // getById must be asked for.
        super(
                new ResourceLocation("miraculouscraft", "renounce_guardian"),
                new ResourceLocation("miraculouscraft", "textures/gui/icons/renounce.png"),
                "ability.miraculous.renounce"
        );
    }

    /**
     * Runs the renounce-menu request for this player, here on the server.
     */
    @Override
    public void execute(ServerPlayer player) {
        PacketRequestRenounceMenu.handleFor(player);
    }
}
