/*
 * Declares the mod's items in a deferred register. The suppliers run only after register hands
 * ITEMS to the mod event bus; until then, none of the RegistryObject fields can be resolved.
 */
package net.renlatro.miraculouscraft.item;

import net.renlatro.miraculouscraft.item.custom.EarringsItem;
import net.renlatro.miraculouscraft.item.custom.LadybugItem;
import net.renlatro.miraculouscraft.item.custom.YoyoItem;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Every entry registered here also appears in the mod's creative tab through getEntries.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "miraculouscraft");

    /**
     * The earrings item is built for the HEAD equipment slot with default properties.
     */
    public static final RegistryObject<Item> EARRINGS = ITEMS.register("earrings",
            () -> new EarringsItem(EquipmentSlot.HEAD, new Item.Properties()));

    public static final RegistryObject<Item> LADYBUG_HELMET = ITEMS.register("ladybug_helmet",
            LadybugItem.Helmet::new);
    public static final RegistryObject<Item> LADYBUG_CHESTPLATE = ITEMS.register("ladybug_chestplate",
            LadybugItem.Chestplate::new);
    public static final RegistryObject<Item> LADYBUG_LEGGINGS = ITEMS.register("ladybug_leggings",
            LadybugItem.Leggings::new);


    public static final RegistryObject<Item> YOYO = ITEMS.register("yoyo",
            () -> new YoyoItem(new Item.Properties().m_41487_(1).m_41486_()));

    /**
     * This must be called with the mod event bus during setup; without that call, no item here is
     * registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
