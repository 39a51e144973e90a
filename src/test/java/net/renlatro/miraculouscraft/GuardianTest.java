/*
 * JUnit tests of the guardian rules through Host. They cover the first starvation ritual
 * (genesis), which makes the player guardian and hands out the box, and later rituals, which need
 * a box in the inventory or off hand. They also cover the ways a guardian hands the role on (the
 * RenounceScreen, a packet, or a chat phrase), the rule that GuardianData is saved only once it
 * has changed, and the guardian command's permission and online checks.
 */
package net.renlatro.miraculouscraft;

import static net.renlatro.miraculouscraft.TestSupport.said;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.item.ModItems;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketRenounceGuardian;
import net.renlatro.miraculouscraft.screen.guardian.RenounceScreen;
import net.renlatro.miraculouscraft.world.GuardianData;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.DrawLog;
import standin.Host;

class GuardianTest {
    private Host host;
    private ServerPlayer dev;

    @BeforeEach
    void start() throws Exception {
        host = Host.start();
        dev = host.player;
    }

    /**
     * Looked up from host.level on every call, so after a save or reload it reads whatever data
     * the level holds then.
     */
    private GuardianData data() { return GuardianData.get(host.level); }

    /** Starves the player down to the last health point: the hit that would leave 2 or less. Returns the health after it. */
    private float starve(ServerPlayer player) {
        // The two values on m_36324_ are set to 0 and health is set to 3, so the 1-point hit from
        // DamageSource.f_19313_ would leave 2. The noRitual test shows each of these conditions
        // matters.
        player.m_36324_().m_38705_(0);
        player.m_36324_().m_38717_(0);
        player.m_21153_(3);
        // host.hurt must report the hit as applied. The health returned afterwards is 20 when a
        // ritual fires and 2 when none does.
        assertTrue(host.hurt(player, DamageSource.f_19313_, 1));
        return player.m_21223_();
    }

    @Test
    void theFirstStarvingPlayerBecomesGuardianByGenesis() {
        // A result of 20 shows the ritual refilled health instead of letting it drop to 2.
        assertEquals(20.0F, starve(dev));
        assertTrue(data().isGuardian(dev.m_20148_()) && data().isGenesisPerformed());
        // The inventory starts empty, so the box lands in the first entry of f_35974_.
        assertEquals(ModBlocks.MIRACLE_BOX.get().m_5456_(), dev.m_150109_().f_35974_.get(0).m_41720_());
        assertEquals(List.of("message.miraculouscraft.genesis_success AQUA"), said(dev));
        // The guardian_sacrifice advancement is looked up by id and must report m_8193_ for dev.
        Advancement sacrifice = host.server.m_129889_().m_136041_(new ResourceLocation("miraculouscraft", "main/guardian_sacrifice"));
        assertTrue(dev.m_8960_().m_135996_(sacrifice).m_8193_());
        // Health and both values on m_36324_ are restored to 20, 20 and 20.
        assertEquals(List.of(20.0F, 20, 20.0F), List.of(dev.m_21223_(), dev.m_36324_().m_38702_(), dev.m_36324_().m_38722_()));
        // The ritual shows totem particles and plays the totem sound at volume 1 and pitch 1.
        assertTrue(DrawLog.entries().stream().anyMatch(e -> e.startsWith("particle minecraft:totem_of_undying")));
        assertTrue(DrawLog.entries().contains("sound minecraft:item.totem.use 1.0 1.0"));
    }

    @Test
    void genesisDropsTheBoxWhenTheInventoryIsFull() {
        // Every entry of f_35974_ is filled with a yoyo so the box cannot be added. Genesis then
        // drops it into the level as an item entity.
        dev.m_150109_().f_35974_.replaceAll(s -> new ItemStack(ModItems.YOYO.get()));
        starve(dev);
        assertTrue(host.level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().m_150930_(ModBlocks.MIRACLE_BOX.get().m_5456_())));
    }

    @Test
    void laterRitualsNeedABoxInTheInventoryOrOffHand() {
        starve(dev);
        ServerPlayer alex = host.addPlayer("Alex");
        // Alex starves after genesis has already happened and has no box, so health simply drops
        // to 2 and dev stays guardian.
        assertEquals(2.0F, starve(alex));
        assertTrue(data().isGuardian(dev.m_20148_()));
        // A box in the off hand is enough. Alex's ritual restores 20 health, makes Alex guardian
        // and sends the gold ritual_success message.
        host.equip(alex, EquipmentSlot.OFFHAND, new ItemStack(ModBlocks.MIRACLE_BOX.get()));
        assertEquals(20.0F, starve(alex));
        assertTrue(data().isGuardian(alex.m_20148_()));
        assertEquals(List.of("message.miraculouscraft.ritual_success GOLD"), said(alex));
    }

    @Test
    void noRitualForOtherDamageFoodLeftHealthLeftOrTheGuardian() {
        dev.m_36324_().m_38705_(0);
        dev.m_36324_().m_38717_(0);
        dev.m_21153_(3);
        // A generic damage source leaves health at 2 with no ritual.
        host.hurt(dev, new DamageSource("generic"), 1);
        assertEquals(2.0F, dev.m_21223_());
        dev.m_21153_(4);
        // Health 4 minus 1 leaves 3, which is not the triggering case, so nothing happens.
        host.hurt(dev, DamageSource.f_19313_, 1);
        assertEquals(3.0F, dev.m_21223_());
        // With the first value on m_36324_ at 1, a hit at health 3 still just leaves 2.
        dev.m_36324_().m_38705_(1);
        dev.m_21153_(3);
        host.hurt(dev, DamageSource.f_19313_, 1);
        assertEquals(2.0F, dev.m_21223_());
        // None of the three hits counted as genesis.
        assertFalse(data().isGenesisPerformed());
        data().setGuardian(dev.m_20148_());
        // A player who is already guardian gets no ritual and drops to 2.
        assertEquals(2.0F, starve(dev));
    }

    @Test
    void theRenounceScreenListsOtherPlayersAndSendsTheChosenName() {
        host.client.m_91152_(new RenounceScreen());
        host.renderFrame();
        // With only dev online, m_6702_ is empty and the screen draws the no_players_online text.
        assertTrue(host.client.screen.m_6702_().isEmpty());
        String none = Component.m_237115_("message.miraculouscraft.no_players_online").getString();
        assertTrue(DrawLog.entries().stream().anyMatch(e -> e.startsWith("text " + none)));

        ServerPlayer alex = host.addPlayer("Alex");
        data().setGuardian(dev.m_20148_());
        host.client.m_91152_(new RenounceScreen());
        // With Alex online and dev as guardian, the screen has one button per other player
        // followed by Cancel, and dev is not listed.
        assertEquals(List.of("Alex", "Cancel"), host.client.screen.m_6702_().stream().map(b -> ((Button) b).getMessage().getString()).toList());
        // The click at the horizontal centre, y 55, hits the Alex button. The screen closes and
        // Alex becomes guardian.
        assertTrue(host.click(host.client.screen.f_96543_ / 2.0, 55));
        assertNull(host.client.screen);
        assertTrue(data().isGuardian(alex.m_20148_()));
        assertEquals(List.of("chat.miraculouscraft.ritual_phrase LIGHT_PURPLE", "message.miraculouscraft.renounce_broadcast AQUA"), said(alex));
        // The ritual phrase names the speaker and the successor. The chat ritual test below sends
        // the same sentence in upper case.
        assertEquals("Eu, Dev, renuncio a Caixa dos Miraculous e nomeio Alex o novo Guardião!", alex.getMessages().get(0).getString());
    }

    @Test
    void renouncingByPacketFailsForNonGuardiansAndOfflineSuccessors() {
        // dev is not yet guardian, so the packet is refused with a literal red text instead of a
        // translation key.
        ModMessages.sendToServer(new PacketRenounceGuardian("Alex"));
        assertEquals(List.of("Você não é o Guardião! RED"), said(dev));
        data().setGuardian(dev.m_20148_());
        // As guardian, naming an offline player fails with renounce_fail_target, and dev keeps the
        // role.
        ModMessages.sendToServer(new PacketRenounceGuardian("Nobody"));
        assertEquals("message.miraculouscraft.renounce_fail_target RED", said(dev).get(1));
        assertTrue(data().isGuardian(dev.m_20148_()));
    }

    @Test
    void theGuardianRenouncesByTheChatRitual() {
        ServerPlayer alex = host.addPlayer("Alex");
        data().setGuardian(dev.m_20148_());
        // The phrase is sent in upper case and still transfers the role, so the match ignores
        // case.
        String ritual = "EU, DEV, RENUNCIO A CAIXA DOS MIRACULOUS E NOMEIO ALEX O NOVO GUARDIÃO!";
        host.chat(dev, ritual);
        assertTrue(data().isGuardian(alex.m_20148_()));
        // Alex receives the broadcast, then the received notice, then the chat line itself.
        assertEquals(List.of("message.miraculouscraft.renounce_broadcast AQUA", "message.miraculouscraft.renounce_received GOLD", "<Dev> " + ritual), said(alex));
        assertEquals("message.miraculouscraft.renounce_success GRAY", said(dev).get(1));
    }

    @Test
    void theChatRitualFailsOnTheWrongNameAnOfflineSuccessorOrAnotherSpeaker() {
        ServerPlayer alex = host.addPlayer("Alex");
        data().setGuardian(dev.m_20148_());
        // Naming Alex as the speaker fails with renounce_fail_self, and naming an offline
        // successor fails with renounce_fail_target. The chat lines themselves start with < and
        // are filtered out of the check.
        host.chat(dev, "Eu, Alex, renuncio a Caixa dos Miraculous e nomeio Alex o novo Guardião!");
        host.chat(dev, "Eu, Dev, renuncio a Caixa dos Miraculous e nomeio Nobody o novo Guardião!");
        assertEquals(List.of("message.miraculouscraft.renounce_fail_self RED", "message.miraculouscraft.renounce_fail_target RED"),
                said(dev).stream().filter(m -> !m.startsWith("<")).toList());
        // Alex is not guardian, and the last phrase leaves words out of the sentence, so neither
        // call transfers the role. Alex has received exactly the four chat lines and nothing more.
        host.chat(alex, "Eu, Alex, renuncio a Caixa dos Miraculous e nomeio Dev o novo Guardião!");
        host.chat(dev, "Eu, Dev, renuncio a Caixa e nomeio Alex o novo Guardião!");
        assertTrue(data().isGuardian(dev.m_20148_()));
        assertEquals(4, said(alex).size());
    }

    @Test
    void guardianDataIsSavedWhenChangedAndLoadsBack() {
        // An untouched save writes no miraculous_guardian entry.
        host.saveLevelData();
        assertNull(host.level.m_8895_().getSaved("miraculous_guardian"));
        data().setGenesisPerformed(true);
        host.saveLevelData();
        // With only the genesis flag changed, the saved tag has no guardian_uuid key.
        assertFalse(host.level.m_8895_().getSaved("miraculous_guardian").m_128441_("guardian_uuid"));
        data().setGuardian(dev.m_20148_());
        host.saveLevelData();
        // After a save and a reload, both the guardian and the genesis flag come back.
        host.reloadLevelData();
        assertTrue(data().isGuardian(dev.m_20148_()) && data().isGenesisPerformed());
    }

    @Test
    void theGuardianCommandNeedsLevelTwoAndAnOnlinePlayer() throws Exception {
        ServerPlayer alex = host.addPlayer("Alex");
        // Without permission level 2 the command throws.
        assertThrows(CommandSyntaxException.class, () -> host.command(dev, "guardian Alex"));
        dev.setPermissionLevel(2);
        // With permission, an offline name still throws and no guardian is set.
        assertThrows(CommandSyntaxException.class, () -> host.command(dev, "guardian Nobody"));
        assertFalse(data().hasGuardian());
        // On success the command returns 1 and Alex becomes guardian.
        assertEquals(1, host.command(dev, "guardian Alex"));
        assertTrue(data().isGuardian(alex.m_20148_()));
    }
}
