/*
 * Declares the mod's deferred menu-type register in the "miraculouscraft" namespace, holding one
 * entry, the miracle box menu, built from MiracleBoxMenu's buffer-reading constructor; register
 * must hand the register to an event bus before MIRACLE_BOX_MENU.get() can yield the type.
 */
package net.renlatro.miraculouscraft.screen;

import net.renlatro.miraculouscraft.screen.miraclebox.MiracleBoxMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuType {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "miraculouscraft");

    /**
     * IForgeMenuType.create wraps the three-argument constructor, so every opening of this menu
     * carries a FriendlyByteBuf of extra data.
     */
    public static final RegistryObject<MenuType<MiracleBoxMenu>> MIRACLE_BOX_MENU =
            MENUS.register("miracle_box_menu", () -> IForgeMenuType.create(MiracleBoxMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
