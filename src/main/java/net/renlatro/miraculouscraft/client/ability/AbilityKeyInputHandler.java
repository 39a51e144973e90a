/*
 * Turns client key input into carousel scrolling, ability-use requests to the server and opening
 * of the ability ordering screen. Each key event checks the scroll keys first, then the five
 * ability keys for visual slots 0 to 4, then the menu key. Ability keys resolve through
 * ClientAbilityManager's carousel, so a scroll handled in the same event changes which ability is
 * requested.
 */
package net.renlatro.miraculouscraft.client.ability;

import net.renlatro.miraculouscraft.common.ability.Ability;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.ability.PacketUseAbility;
import net.renlatro.miraculouscraft.screen.ability.AbilityOrderScreen;
import net.renlatro.miraculouscraft.util.ModKeyMappings;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "miraculouscraft", value = Dist.CLIENT)
class AbilityKeyInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // 1. Handle Carousel Scrolling
        if (ModKeyMappings.CAROUSEL_PREV.m_90859_()) {
            ClientAbilityManager.getInstance().scrollPrevious();
        }
        if (ModKeyMappings.CAROUSEL_NEXT.m_90859_()) {
            ClientAbilityManager.getInstance().scrollNext();
        }

        // 2. Handle Ability Usage
        checkAbilityKey(ModKeyMappings.ABILITY_1, 0);
        checkAbilityKey(ModKeyMappings.ABILITY_2, 1);
        checkAbilityKey(ModKeyMappings.ABILITY_3, 2);
        checkAbilityKey(ModKeyMappings.ABILITY_4, 3);
        checkAbilityKey(ModKeyMappings.ABILITY_5, 4);

        // 3. Handle Open Menu
        if (ModKeyMappings.OPEN_ABILITY_MENU.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new AbilityOrderScreen());
        }
    }

    /**
     * Consumes a click of the given key and, if there was one, asks the server
     * to use the ability shown in the given carousel slot.
     */
    private static void checkAbilityKey(KeyMapping key, int slotIndex) {
        // Slots map through the carousel: with three abilities and carousel index 1, slot 4 gives
        // (1 + 4) % 5 = 0, the first ability, while slot 2 gives 3, past the list, so nothing is
        // sent.
        if (key.m_90859_()) {
            Ability ability = ClientAbilityManager.getInstance().getAbilityInSlot(slotIndex);
            if (ability != null) {
                ModMessages.sendToServer(
                        new PacketUseAbility(ability.getId())
                );
            }
        }
    }
}
