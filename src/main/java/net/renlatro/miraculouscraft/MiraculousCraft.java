/*
 * Mod entry point. The constructor adds each deferred register to the mod event bus and then
 * subscribes this instance on the same bus. The instance handles two mod-bus events: common setup
 * queues the network channel registration, and attribute creation gives the TIKKI entity type the
 * attributes from TikkiEntity.
 */
package net.renlatro.miraculouscraft;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.block.entity.ModBlockEntityType;
import net.renlatro.miraculouscraft.entity.ModEntities;
import net.renlatro.miraculouscraft.entity.custom.TikkiEntity;
import net.renlatro.miraculouscraft.item.ModItems;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.screen.ModMenuType;
import net.renlatro.miraculouscraft.util.ModEntityDataSerializers;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("miraculouscraft")
public class MiraculousCraft {

    public MiraculousCraft() {
        // Registry, setup and attribute events all travel on this mod bus, not on the game event
        // bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Every deferred register must be on the mod bus before the registry events fire.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntityType.register(modEventBus);
        ModEntities.register(modEventBus);
        ModMenuType.register(modEventBus);
        ModEntityDataSerializers.register(modEventBus);

        // This subscribes the two @SubscribeEvent methods below. Both listen for mod-bus events,
        // so they would never be called if the instance were subscribed on the game bus.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // ModMessages.register runs later on the main thread, after parallel setup. Until it runs,
        // the channel field in ModMessages is null and every send fails.
        event.enqueueWork(ModMessages::register);
    }

    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        // ModEntities.TIKKI.get() resolves only after the entity register has fired. That is why
        // the lookup happens in this event and not in the constructor.
        event.put(ModEntities.TIKKI.get(), TikkiEntity.createAttributes());
    }
}
