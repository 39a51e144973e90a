/*
 * Declares the mod's two entity types in a Forge DeferredRegister under the miraculouscraft
 * namespace. The builder suppliers run only after register hands the DeferredRegister to an event
 * bus and Forge fires its registry event, not when this class loads.
 */
package net.renlatro.miraculouscraft.entity;

import net.renlatro.miraculouscraft.entity.custom.TikkiEntity;
import net.renlatro.miraculouscraft.entity.custom.YoyoEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "miraculouscraft");

    /**
     * YOYO is built in MobCategory.MISC with the 0.25, 0.25 pair, and TIKKI below in CREATURE with
     * 0.3125, 0.6875.
     */
    public static final RegistryObject<EntityType<YoyoEntity>> YOYO = ENTITY_TYPES.register(
            "yoyo",
            () -> EntityType.Builder.<YoyoEntity>m_20704_(YoyoEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f)
                    .m_20712_("yoyo")
    );

     /**
      * For each type, the registry name and the string passed to the builder are the same.
      */
     public static final RegistryObject<EntityType<TikkiEntity>> TIKKI = ENTITY_TYPES.register(

            "tikki",
            () -> EntityType.Builder.<TikkiEntity>m_20704_(TikkiEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.3125f, 0.6875f)
                    .m_20712_("tikki")
    );

    /**
     * Must be called with the mod bus during setup; until the entries are registered, YOYO and
     * TIKKI have no entity type to return.
     */
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
    }
}
