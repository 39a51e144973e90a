/*
 * Registers the miracle box's block entity type in the "miraculouscraft" namespace through a Forge
 * DeferredRegister. The type is built lazily, binding MiracleBoxEntity::new to
 * ModBlocks.MIRACLE_BOX. register must be called with the mod event bus for MIRACLE_BOX.get() to
 * resolve.
 */
package net.renlatro.miraculouscraft.block.entity;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntityType {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "miraculouscraft");

    /**
     * The supplier runs only during registration, so ModBlocks.MIRACLE_BOX must already be
     * registered by then. The type lists that one block as valid.
     */
    public static final RegistryObject<BlockEntityType<MiracleBoxEntity>> MIRACLE_BOX =
            ModBlockEntityType.BLOCK_ENTITIES.register("miracle_box", () ->
                    BlockEntityType.Builder.m_155273_(MiracleBoxEntity::new,
                            ModBlocks.MIRACLE_BOX.get()).m_58966_(null));

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
