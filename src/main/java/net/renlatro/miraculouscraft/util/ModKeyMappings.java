/*
 * Defines seven client key bindings in one shared category: one opens the ability menu, two step a
 * carousel back and forward, and five are ability slots. Each binding uses a translation key for
 * its label, the IN_GAME conflict context and a keyboard key code as its default. Nothing here
 * registers the bindings or reads their presses. The constants only hold the definitions, so
 * another class must pick them up for them to work.
 */
package net.renlatro.miraculouscraft.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class ModKeyMappings {

    /**
     * Translation key used as the category of every binding below, which groups them together in
     * the controls screen.
     */
    public static final String KEY_CATEGORY_MIRACULOUS = "key.category.miraculouscraft";

    /**
     * The IN_GAME context keeps this binding from firing while a screen is open.
     */
    public static final KeyMapping OPEN_ABILITY_MENU = new KeyMapping(
            "key.miraculouscraft.open_ability_menu",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K,
            KEY_CATEGORY_MIRACULOUS
    );

    /**
     * N and M sit side by side, so the previous and next carousel keys get adjacent defaults.
     */
    public static final KeyMapping CAROUSEL_PREV = new KeyMapping(
            "key.miraculouscraft.carousel_prev",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_N,
            KEY_CATEGORY_MIRACULOUS
    );

    public static final KeyMapping CAROUSEL_NEXT = new KeyMapping(
            "key.miraculouscraft.carousel_next",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_M,
            KEY_CATEGORY_MIRACULOUS
    );

    /**
     * The five ability defaults run Z, X, C, V, B in order along one keyboard row, and players can
     * rebind any of them.
     */
    public static final KeyMapping ABILITY_1 = new KeyMapping(
            "key.miraculouscraft.ability_1",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_Z,
            KEY_CATEGORY_MIRACULOUS
    );

    public static final KeyMapping ABILITY_2 = new KeyMapping(
            "key.miraculouscraft.ability_2",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_X,
            KEY_CATEGORY_MIRACULOUS
    );

    public static final KeyMapping ABILITY_3 = new KeyMapping(
            "key.miraculouscraft.ability_3",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_C,
            KEY_CATEGORY_MIRACULOUS
    );

    public static final KeyMapping ABILITY_4 = new KeyMapping(
            "key.miraculouscraft.ability_4",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            KEY_CATEGORY_MIRACULOUS
    );

    public static final KeyMapping ABILITY_5 = new KeyMapping(
            "key.miraculouscraft.ability_5",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_B,
            KEY_CATEGORY_MIRACULOUS
    );

}
