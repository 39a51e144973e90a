/*
 * Creates the mod's creative tab on the mod bus and fills it with every ModItems entry.
 */
package net.renlatro.miraculouscraft.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "miraculouscraft", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeModeTab {

    /**
     * The register event assigns this field, and addItems compares tabs against it by identity. It
     * must therefore be set before contents are built; while it is null, no tab matches and the
     * tab stays empty.
     */
    public static CreativeModeTab MIRACULOUSCRAFT_TAB;

    @SubscribeEvent
    public static void registerCreativeMode(CreativeModeTabEvent.Register event) {
        // The icon is a new EARRINGS stack created on demand. The title is literal text, not a
        // translation key.
        MIRACULOUSCRAFT_TAB = event.registerCreativeModeTab(new ResourceLocation("miraculouscraft", "miraculoustab"),
                builder -> builder.m_257737_(() -> new ItemStack((ModItems.EARRINGS.get()))).m_257941_(Component.m_237113_("Miraculous Tab")).m_257652_());
    }

    @SubscribeEvent
    public static void addItems(CreativeModeTabEvent.BuildContents event) {
        // Every item the mod registers, the Miracle Box's block item included.
        if (event.getTab() == MIRACULOUSCRAFT_TAB) {
            ModItems.ITEMS.getEntries().forEach(event::accept);
        }
    }
}
