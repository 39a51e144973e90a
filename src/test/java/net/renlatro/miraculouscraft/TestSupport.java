/*
 * Static helpers shared by the tests in this package, turning components into comparable strings
 * and pulling mod capability instances off a player.
 */
package net.renlatro.miraculouscraft;

import java.util.List;

import net.renlatro.miraculouscraft.capability.ability.PlayerAbilityProvider;
import net.renlatro.miraculouscraft.capability.yoyo.YoyoData;
import net.renlatro.miraculouscraft.capability.yoyo.YoyoDataProvider;
import net.renlatro.miraculouscraft.interfaces.IPlayerAbility;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableContents;
import net.minecraft.world.entity.player.Player;

/**
 * Reads what players were told (each system message as its lang key, or literal text, and colour)
 * and a player's capabilities.
 */
final class TestSupport {
    static String said(Component message) {
        // A translatable message gives its lang key, not the translated text; any other message
        // gives its plain string.
        String what = message.getContents() instanceof TranslatableContents t ? t.getKey() : message.getString();
        ChatFormatting color = message.getStyle().getColor();
        // When a colour is set, its string form is appended after one space; an uncoloured message
        // is returned as it is.
        return color == null ? what : what + " " + color;
    }

    static List<String> said(Player player) {
        // Maps the messages the player holds through said(Component), one string per message.
        return player.getMessages().stream().map(TestSupport::said).toList();
    }

    /**
     * Returns the ability capability, or null when the player lacks it; the one-element array lets
     * the ifPresent lambda hand the value out.
     */
    static IPlayerAbility abilities(Player player) {
        IPlayerAbility[] found = new IPlayerAbility[1];
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(c -> found[0] = c);
        return found[0];
    }

    /**
     * Same lookup pattern for the yoyo capability, again returning null when it is absent.
     */
    static YoyoData yoyo(Player player) {
        YoyoData[] found = new YoyoData[1];
        player.getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).ifPresent(c -> found[0] = c);
        return found[0];
    }
}
