/*
 * Declares the mod's blocks in a deferred register. Each block added through the helper also gets
 * a plain block item under the same name, so it exists both as a placeable block and as an
 * inventory item.
 */
package net.renlatro.miraculouscraft.block;

import java.util.function.Supplier;

import net.renlatro.miraculouscraft.block.custom.MiracleBoxBlock;
import net.renlatro.miraculouscraft.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "miraculouscraft");

    /**
     * The supplier builds the block with stone material and otherwise default properties, and it
     * runs only when the block registry event fires.
     */
    public static final RegistryObject<Block> MIRACLE_BOX = registerBlock("miracle_box",
            () -> new MiracleBoxBlock(BlockBehaviour.Properties.of(Material.STONE)));

    /**
     * Registers the block together with a block item of the same id in ModItems.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The block item calls toReturn.get() inside its lambda. Forge fires the block registry
        // before the item registry, so the block is already resolved by then. Calling get()
        // outside the lambda would fail while the class loads.
        ModItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
