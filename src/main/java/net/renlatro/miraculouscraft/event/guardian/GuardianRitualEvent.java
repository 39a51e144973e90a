/*
 * Turns a near-fatal hit from one damage source into a ritual that makes the player guardian. The
 * ritual runs only when both food values are zero and the hit would leave at most 2.0 health. The
 * first ritual recorded in GuardianData needs nothing and hands out a Miracle Box; every later one
 * needs the player to already carry a box. On success the player gains the advancement, is
 * restored to full health and food, sees and hears effects, and the damage is canceled; otherwise
 * the hit applies as usual.
 */
package net.renlatro.miraculouscraft.event.guardian;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.world.GuardianData;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "miraculouscraft")
public class GuardianRitualEvent {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Verificações básicas de trigger (Fome e HP <= 2.0)
        if (event.getSource() != DamageSource.f_19313_) return;
        // This is the health left after the hit. With 3.0 health and a 1.0 hit it is 2.0, which
        // passes; with 4.0 health and the same hit it is 3.0, and the method returns.
        float nextHealth = player.m_21223_() - event.getAmount();

        // Both values from m_36324_() must be exactly zero. Any nonzero value lets the hit apply
        // without a ritual.
        if (player.m_36324_().m_38702_() != 0 || player.m_36324_().m_38722_() != 0 || nextHealth > 2.0f) return;

        ServerLevel level = player.m_9236_();
        GuardianData data = GuardianData.get(level);

        if (data.isGuardian(player.m_20148_())) return; // Já é Guardião

        boolean ritualSuccess = false;

        // --- CASO 1: GÊNESIS (Primeira Vez) ---
        if (!data.isGenesisPerformed()) {
            // Entrega a Caixa dos Miraculous
            ItemStack box = new ItemStack(ModBlocks.MIRACLE_BOX.get());
            // If the add call returns false, the box is dropped through m_36176_ instead, so the
            // player still receives it.
            if (!player.m_150109_().m_36054_(box)) {
                player.m_36176_(box, false);
            }
            // The flag is set right away, so every later ritual for this level's data takes the
            // transfer branch and requires a box.
            data.setGenesisPerformed(true);
            player.m_213846_(Component.m_237115_("message.miraculouscraft.genesis_success").m_130940_(ChatFormatting.AQUA));
            ritualSuccess = true;
        }

        // --- CASO 2: TRANSFERÊNCIA (Ritual Normal) ---
        else {
            // Without a box, ritualSuccess stays false, no message is sent and the hit is not
            // canceled.
            if (playerHasMiracleBox(player)) {
                // Se gênese já foi feita, exige a caixa para o protocolo de sucessão
                player.m_213846_(Component.m_237115_("message.miraculouscraft.ritual_success").m_130940_(ChatFormatting.GOLD));
                ritualSuccess = true;
            }
        }

        // --- EXECUÇÃO SE TUDO DEU CERTO ---
        if (ritualSuccess) {
            data.setGuardian(player.m_20148_());


            grantAdvancement(player);

            // Cura total e reset da fome
            player.m_21153_(20.0f);
            player.m_36324_().m_38705_(20);
            player.m_36324_().m_38717_(20.0f);

            // Efeitos Visuais e Sonoros
            level.m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 100, 0.5, 0.5, 0.5, 0.5);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12496_, SoundSource.PLAYERS, 1.0f, 1.0f);

            // Salva o player da morte
            event.setCanceled(true);
        }
    }

    /**
     * Checks every stack in f_35974_ and then the m_21206_ stack against the item form of the
     * MIRACLE_BOX block. It returns true at the first match.
     */
    private static boolean playerHasMiracleBox(ServerPlayer player) {
        // Inventário
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ModBlocks.MIRACLE_BOX.get().m_5456_()) return true;
        }
        // Offhand
        if (player.m_21206_().m_41720_() == ModBlocks.MIRACLE_BOX.get().m_5456_()) return true;

        return false;
    }

    private static void grantAdvancement(ServerPlayer player) {
        // If the main/guardian_sacrifice advancement is not found, the method does nothing.
        Advancement adv = player.m_20194_().m_129889_().m_136041_(new ResourceLocation("miraculouscraft", "main/guardian_sacrifice"));
        if (adv != null) {
            AdvancementProgress progress = player.m_8960_().m_135996_(adv);
            // Each criterion returned by m_8219_ is awarded only while the advancement is not yet
            // done.
            if (!progress.m_8193_()) {
                for (String criteria : progress.m_8219_()) {
                    player.m_8960_().m_135988_(adv, criteria);
                }
            }
        }
    }
}
