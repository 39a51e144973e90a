/*
 * JUnit tests that run the ability system through Host, which each test starts fresh and which
 * exposes a player, a level and a client. They check that holding the miracle box grants the
 * loadout and that the loadout reaches the client carousel. They also check that the HUD draws
 * five slots with key letters, that keys scroll, use abilities and open the order screen, that
 * renouncing works only for the guardian holding the box, and that drags on the order screen
 * reorder the loadout.
 */
package net.renlatro.miraculouscraft;

import static net.renlatro.miraculouscraft.TestSupport.abilities;
import static net.renlatro.miraculouscraft.TestSupport.said;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.client.ability.ClientAbilityManager;
import net.renlatro.miraculouscraft.common.ability.Ability;
import net.renlatro.miraculouscraft.common.ability.AbilityRegistry;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.ability.PacketUseAbility;
import net.renlatro.miraculouscraft.screen.ability.AbilityOrderScreen;
import net.renlatro.miraculouscraft.screen.guardian.RenounceScreen;
import net.renlatro.miraculouscraft.world.GuardianData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.DrawLog;
import standin.Host;

class AbilityTest {
    /**
     * Fetched once when the class loads, so every test works with that same instance.
     */
    private static final ClientAbilityManager CAROUSEL = ClientAbilityManager.getInstance();
    /**
     * The id of the built-in ability. The server loadout holds ids, while the client carousel
     * holds Ability objects such as AbilityRegistry.RENOUNCE.
     */
    private static final ResourceLocation RENOUNCE = AbilityRegistry.RENOUNCE.getId();
    private Host host;
    private ServerPlayer dev;

    @BeforeEach
    void start() throws Exception {
        host = Host.start();
        dev = host.player;
    }

    /**
     * Registers an ability under the given name that uses the renounce icon and does nothing when
     * executed. This gives the drag and scroll tests distinct, harmless entries.
     */
    private static Ability ability(String name) {
        return AbilityRegistry.register(new Ability(new ResourceLocation("miraculouscraft", name), new ResourceLocation("miraculouscraft", "textures/gui/icons/renounce.png"), name) {
            public void execute(ServerPlayer player) {}
        });
    }

    /**
     * Puts a miracle box in the main hand. The loadout changes only after the next host tick.
     */
    private void holdBox(ServerPlayer player) { host.equip(player, EquipmentSlot.MAINHAND, new ItemStack(ModBlocks.MIRACLE_BOX.get())); }

    @Test
    void theLoadoutFollowsTheBoxInHandAndReachesTheClientOnChangeAndOnJoining() {
        holdBox(dev);
        // One tick lets the server see the box, grant RENOUNCE and sync it to the client.
        host.tick();
        assertEquals(List.of(RENOUNCE), abilities(dev).getLoadout());
        assertEquals(List.of(AbilityRegistry.RENOUNCE), CAROUSEL.getPlayerLoadout());
        // Clearing the client copy and ticking again shows that an unchanged loadout is not
        // re-sent on every tick.
        CAROUSEL.syncLoadout(List.of());
        host.tick();
        assertTrue(CAROUSEL.getPlayerLoadout().isEmpty());
        // respawn(dev, true) puts RENOUNCE back in the client loadout before any tick, so the sync
        // happens on joining itself.
        dev = host.respawn(dev, true);
        assertEquals(List.of(AbilityRegistry.RENOUNCE), CAROUSEL.getPlayerLoadout());
        // After the next tick both sides are empty, which shows the loadout follows what the new
        // player holds.
        host.tick();
        assertTrue(abilities(dev).getLoadout().isEmpty() && CAROUSEL.getPlayerLoadout().isEmpty());
    }

    @Test
    void theHudDrawsFiveSlotsWithIconsAndKeysScrollUseAndOpenTheOrderScreen() {
        holdBox(dev);
        host.tick();
        host.renderFrame();
        // The slot column is centred vertically, and slots are 24 apart. For a scaled height of
        // 240 the top is 120 - 55 = 65, so the slots start at y 65, 89, 113, 137 and 161.
        int top = host.client.window.getGuiScaledHeight() / 2 - 55;
        for (int i = 0; i < 5; i++) {
            assertTrue(DrawLog.entries().contains("blit 10 " + (top + 24 * i) + " 22 22"));
            // The key letters Z, X, C, V and B are drawn in slot order at x 34, 6 below each
            // slot's top, in white.
            assertTrue(DrawLog.entries().contains("text " + "ZXCVB".charAt(i) + " 34.0 " + (top + 24 * i + 6) + ".0 ffffff"));
        }
        assertTrue(DrawLog.entries().contains("texture miraculouscraft:textures/gui/icons/renounce.png"));
        // The icon is 16 by 16 and sits 3 in from its 22 by 22 frame: x 13 and y top plus 3.
        assertTrue(DrawLog.entries().contains("blit 13 " + (top + 3) + " 16 16"));

        // N shifts the carousel by one, which leaves slot 0 empty and puts RENOUNCE in slot 1.
        host.pressKey(GLFW.GLFW_KEY_N);
        assertNull(CAROUSEL.getAbilityInSlot(0));
        // Z uses the empty slot 0, so nothing is said. X uses slot 1, and because dev is not
        // guardian RENOUNCE answers with the red not_guardian message.
        host.pressKey(GLFW.GLFW_KEY_Z);
        assertTrue(dev.getMessages().isEmpty());
        host.pressKey(GLFW.GLFW_KEY_X);
        assertEquals(List.of("message.miraculouscraft.not_guardian RED"), said(dev));
        // M shifts back, returning RENOUNCE to slot 0, and K opens the order screen.
        host.pressKey(GLFW.GLFW_KEY_M);
        assertEquals(AbilityRegistry.RENOUNCE, CAROUSEL.getAbilityInSlot(0));
        host.pressKey(GLFW.GLFW_KEY_K);
        assertInstanceOf(AbilityOrderScreen.class, host.client.screen);
    }

    @Test
    void renouncingOpensTheScreenForTheGuardianHoldingTheBoxAndTellsOthersWhy() {
        holdBox(dev);
        host.tick();
        // dev is made guardian directly before the use packet is sent, so the renounce path can
        // open its screen.
        GuardianData.get(host.level).setGuardian(dev.m_20148_());
        // The request reaches the server and the reply opens RenounceScreen before this call
        // returns.
        ModMessages.sendToServer(new PacketUseAbility(RENOUNCE));
        assertInstanceOf(RenounceScreen.class, host.client.screen);

        ServerPlayer alex = host.addPlayer("Alex");
        holdBox(alex);
        host.tick();
        // Alex holds the box but is not guardian, so execute refuses with not_guardian.
        AbilityRegistry.RENOUNCE.execute(alex);
        assertEquals(List.of("message.miraculouscraft.not_guardian RED"), said(alex));
        abilities(alex).setLoadout(List.of(RENOUNCE));
        host.equip(alex, EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        // With the box removed, execute gives hold_box_to_renounce instead. So the box check comes
        // before the guardian check, and dev receives neither refusal.
        AbilityRegistry.RENOUNCE.execute(alex);
        assertEquals("message.miraculouscraft.hold_box_to_renounce RED", said(alex).get(1));
        assertTrue(dev.getMessages().isEmpty());
    }

    @Test
    void theServerUsesOnlyAbilitiesTheLoadoutHoldsAndTheRegistryKnows() {
        // dev holds no box, so RENOUNCE is not in the loadout and is not used. The unknown id is
        // in the loadout but not in the registry, so it is not used either, and neither attempt
        // sends a message.
        ModMessages.sendToServer(new PacketUseAbility(RENOUNCE));
        ResourceLocation unknown = new ResourceLocation("miraculouscraft", "unknown");
        abilities(dev).setLoadout(List.of(unknown));
        ModMessages.sendToServer(new PacketUseAbility(unknown));
        assertTrue(dev.getMessages().isEmpty());
    }

    @Test
    void draggingReordersTheAbilitiesAndClosingSendsTheOrderToTheServer() {
        Ability first = ability("first"), second = ability("second");
        CAROUSEL.updateLoadout(List.of(first, second));
        host.client.m_91152_(new AbilityOrderScreen());
        // The first grid cell sits 25 and 35 in from the corner of a 176 by 166 panel centred on
        // the screen. On a 320 by 240 screen that is x 72 + 25 = 97 and y 37 + 35 = 72, and each
        // next cell across is 24 further right.
        int x = (host.client.screen.f_96543_ - 176) / 2 + 25, y = (host.client.screen.f_96544_ - 166) / 2 + 35;
        // Dragging cell 0 onto cell 1 swaps the two abilities.
        host.click(x, y);
        host.release(x + 24, y);
        // Calling m_7379_ sends the order. After that, the client carousel and the server loadout
        // both read second, first.
        host.client.screen.m_7379_();
        assertEquals(List.of(second, first), CAROUSEL.getPlayerLoadout());
        assertEquals(List.of(second.getId(), first.getId()), abilities(dev).getLoadout());
    }

    @Test
    void dropsOutsideTheGridOrOnTheSameSlotKeepTheOrderAndDropsPastTheEndAppend() {
        Ability first = ability("first"), second = ability("second"), third = ability("third");
        CAROUSEL.updateLoadout(List.of(first, second, third));
        host.client.m_91152_(new AbilityOrderScreen());
        int x = (host.client.screen.f_96543_ - 176) / 2 + 25, y = (host.client.screen.f_96544_ - 166) / 2 + 35;
        host.click(x, y);
        host.release(1, 1);
        host.click(x, y);
        host.release(x, y);
        host.click(x + 96, y);
        host.release(x + 24, y);
        host.click(x, y);
        host.release(x, y + 48);
        host.client.screen.m_7379_();
        // The result shows that only the last drop changed anything. Dropping at 1,1 (outside the
        // grid) and on the same cell keep the order, the drag starting at x+96 (four cells over,
        // past the three entries) leaves it as it was, and first, dropped two rows down past the
        // filled cells, moves to the end.
        assertEquals(List.of(second, third, first), CAROUSEL.getPlayerLoadout());
    }

    @Test
    void theCarouselWrapsOverAtLeastFiveSlotsAndIgnoresSwapsOutOfRange() {
        List<Ability> seven = new ArrayList<>();
        for (int i = 0; i < 7; i++) seven.add(ability("a" + i));
        CAROUSEL.updateLoadout(seven);
        CAROUSEL.scrollPrevious();
        // With seven abilities, scrolling back once wraps the view, putting a6 in slot 0 and a0 in
        // slot 1.
        assertEquals(List.of(seven.get(6), seven.get(0)), List.of(CAROUSEL.getAbilityInSlot(0), CAROUSEL.getAbilityInSlot(1)));
        CAROUSEL.scrollNext();
        // Scrolling forward again puts a0 back in slot 0, so slot 4 shows a4.
        assertEquals(seven.get(4), CAROUSEL.getAbilityInSlot(4));
        CAROUSEL.updateLoadout(seven.subList(0, 2));
        CAROUSEL.scrollNext();
        // With only two abilities there are still five slots. After one forward scroll a1 is in
        // slot 0, a0 wraps round to slot 4, and slot 1 is empty.
        assertEquals(seven.get(1), CAROUSEL.getAbilityInSlot(0));
        assertEquals(seven.get(0), CAROUSEL.getAbilityInSlot(4));
        assertNull(CAROUSEL.getAbilityInSlot(1));
        // Slot 2 is beyond the two entries, so the swap is ignored and the order is unchanged.
        CAROUSEL.swapAbilities(0, 2);
        assertEquals(seven.subList(0, 2), CAROUSEL.getPlayerLoadout());
        CAROUSEL.updateLoadout(List.of());
        // Scrolling an empty loadout does not throw and leaves slot 0 empty.
        CAROUSEL.scrollNext();
        assertNull(CAROUSEL.getAbilityInSlot(0));
        // syncLoadout resolves each id through the registry, drops the ones it does not know, and
        // keeps the rest in their order.
        CAROUSEL.syncLoadout(List.of(new ResourceLocation("miraculouscraft", "unknown"), RENOUNCE));
        assertEquals(List.of(AbilityRegistry.RENOUNCE), CAROUSEL.getPlayerLoadout());
    }
}
