package net.renlatro.miraculouscraft;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableContents;
import net.minecraft.world.entity.player.Player;

/**
 * Reads what players were told: each system message as its lang key (or literal text) and colour.
 */
final class TestSupport {
    static String said(Component message) {
        String what = message.getContents() instanceof TranslatableContents t ? t.getKey() : message.getString();
        ChatFormatting color = message.getStyle().getColor();
        return color == null ? what : what + " " + color;
    }

    static List<String> said(Player player) {
        return player.getMessages().stream().map(TestSupport::said).toList();
    }
}
