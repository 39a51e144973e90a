/*
 * Registers one entity data serializer, under the miraculouscraft namespace, so a
 * YoyoEntity.YoyoState value can travel in synced entity data. register must be given the mod
 * event bus so the deferred entry gets created.
 */
package net.renlatro.miraculouscraft.util;

import net.renlatro.miraculouscraft.entity.custom.YoyoEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers custom EntityDataSerializers for synced entity data.
 */
public class ModEntityDataSerializers {

    public static final DeferredRegister<EntityDataSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.ENTITY_DATA_SERIALIZERS,
                    "miraculouscraft");

    /**
     * Registered as yoyo_state. Its overrides pass the state to the buffer, and read it back by
     * asking the buffer for a YoyoEntity.YoyoState.class value.
     */
    public static final RegistryObject<EntityDataSerializer<YoyoEntity.YoyoState>> YOYO_STATE =
            SERIALIZERS.register("yoyo_state", () -> new EntityDataSerializer<>() {
                @Override
                public void m_6856_(FriendlyByteBuf buf, YoyoEntity.YoyoState value) {
                    buf.m_130068_(value);
                }

                @Override
                public YoyoEntity.YoyoState m_6709_(FriendlyByteBuf buf) {
                    return buf.m_130066_(YoyoEntity.YoyoState.class);
                }

                // Returns the argument itself rather than a new object, so every holder shares one
                // state instance.
                @Override
                public YoyoEntity.YoyoState m_7020_(YoyoEntity.YoyoState value) {
                    return value;
                }
            });

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
