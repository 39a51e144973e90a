/*
 * Watches server chat for a fixed renunciation sentence and, if the sender is the current guardian
 * in GuardianData, passes the role to a named online player. The steps run in a fixed order: match
 * the text, check guardian status, check that the typed name is the sender's own, then look up the
 * successor. A failed name check or a failed lookup sends the sender a red translated message. The
 * chat event is never canceled, so the sentence still goes through.
 */
package net.renlatro.miraculouscraft.event.guardian;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renlatro.miraculouscraft.world.GuardianData;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "miraculouscraft")
public class GuardianRenounceEvent {

    // Dois grupos: (1) Seu Nome, (2) Nome do Sucessor
    private static final Pattern RENOUNCE_PATTERN = Pattern.compile(
            "^Eu, (.*), renuncio a Caixa dos Miraculous e nomeio (.*) o novo Guardião!$",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
    );

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        String message = event.getRawText();
        ServerPlayer sender = event.getPlayer();
        ServerLevel level = sender.m_9236_();
        GuardianData data = GuardianData.get(level);

        Matcher matcher = RENOUNCE_PATTERN.matcher(message);

        if (matcher.find()) {
            String renouncerName = matcher.group(1).trim();
            String successorName = matcher.group(2).trim();

            // This check comes after the match, so a non-guardian who sends the sentence gets no
            // reply at all.
            if (!data.isGuardian(sender.m_20148_())) return;

            // The check ignores letter case, so "a" and "A" count as the same name.
            if (!renouncerName.equalsIgnoreCase(sender.m_7755_().getString())) {
                sender.m_213846_(Component.m_237115_("message.miraculouscraft.renounce_fail_self").m_130940_(ChatFormatting.RED));
                return;
            }

            // Looks up the successor by the trimmed group 2 name. A null result leaves
            // GuardianData unchanged and sends the fail_target message instead. If the successor
            // named is the sender, the role is set to the same player and both messages reach that
            // player.
            ServerPlayer successor = level.m_7654_().m_6846_().m_11255_(successorName);

            if (successor != null) {
                // 1. Transferimos o cargo
                data.setGuardian(successor.m_20148_());

                // 2. Feedback Global
                level.m_7654_().m_6846_().m_240416_(
                        Component.m_237110_("message.miraculouscraft.renounce_broadcast", renouncerName, successorName)
                                .m_130940_(ChatFormatting.AQUA), false
                );

                // 3. Instruções para o Sucessor
                successor.m_213846_(Component.m_237115_("message.miraculouscraft.renounce_received").m_130940_(ChatFormatting.GOLD));

                // 4. confirmação para o antigo
                sender.m_213846_(Component.m_237115_("message.miraculouscraft.renounce_success").m_130940_(ChatFormatting.GRAY));

            } else {
                sender.m_213846_(Component.m_237110_("message.miraculouscraft.renounce_fail_target", successorName).m_130940_(ChatFormatting.RED));
            }
        }
    }
}
