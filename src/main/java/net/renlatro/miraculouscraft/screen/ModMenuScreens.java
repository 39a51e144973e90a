/*
 * Binds the miracle box menu type to a factory that builds a MiracleBoxScreen from the menu,
 * player inventory and title.
 */
package net.renlatro.miraculouscraft.screen;

import net.renlatro.miraculouscraft.screen.miraclebox.MiracleBoxScreen;
import net.minecraft.client.gui.screens.MenuScreens;

public class ModMenuScreens {
    public static void register() {
        MenuScreens.m_96206_(ModMenuType.MIRACLE_BOX_MENU.get(), (menu, inventory, title) -> {
            return new MiracleBoxScreen(menu, inventory, title);
        });
    }
}
