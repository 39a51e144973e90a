/*
 * Sets up the yoyo-data and player-ability capabilities on every Player, carries them across
 * player cloning, and keeps clients in sync. When a player joins a server level, the spinning flag
 * goes to that player and their trackers, and the ability loadout goes to the player alone. At the
 * start of each server-side player tick the loadout is rebuilt from the items in hand. The
 * renounce ability is added only while the miracle box is in either hand, and the loadout is
 * stored and resent only when it differs from the stored list.
 */
package net.renlatro.miraculouscraft.event;

import java.util.ArrayList;
import java.util.List;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.capability.ability.PlayerAbilityProvider;
import net.renlatro.miraculouscraft.capability.yoyo.YoyoData;
import net.renlatro.miraculouscraft.capability.yoyo.YoyoDataProvider;
import net.renlatro.miraculouscraft.common.ability.AbilityRegistry;
import net.renlatro.miraculouscraft.interfaces.IPlayerAbility;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.YoyoSpinSyncPacket;
import net.renlatro.miraculouscraft.network.packet.ability.PacketSyncAbilityDataToClient;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModEventBusEvents {

    /**
     * Capability interfaces must be registered on the mod bus before the capability tokens used
     * below can resolve.
     */
    @Mod.EventBusSubscriber(modid = "miraculouscraft", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {

        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            event.register(YoyoData.class);
            event.register(IPlayerAbility.class);
        }

    }

    @Mod.EventBusSubscriber(modid = "miraculouscraft", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents{
        /**
         * Runs for every entity on both sides but attaches only to players. The presence checks
         * skip a capability already provided under that type, since adding a duplicate key to
         * AttachCapabilitiesEvent throws.
         */
        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event){
            if (event.getObject() instanceof Player player) {
                if (!player.getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).isPresent()) {
                    event.addCapability(new ResourceLocation("miraculouscraft", "yoyo_data"), new YoyoDataProvider());
                }
                if (!player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).isPresent()) {
                    event.addCapability(new ResourceLocation("miraculouscraft", "player_ability"), new PlayerAbilityProvider());
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerClone(PlayerEvent.Clone event) {
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).ifPresent(oldData -> {
                event.getEntity().getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).ifPresent(newData -> {
                    // The spinning flag is copied on every clone, whether or not it followed a
                    // death.
                    newData.setSpinning(oldData.isSpinning());
                });
            });
            // The ability store is copied only when the clone follows a death.
            if (event.isWasDeath()) {
                event.getOriginal().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(oldStore -> {
                    event.getEntity().getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(newStore -> {
                        newStore.copyFrom(oldStore);
                    });
                });
            }
            event.getOriginal().invalidateCaps();
        }

        @SubscribeEvent
        public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
            // Server side only; the ServerPlayer pattern also skips every other entity type.
            if (!event.getLevel().isClientSide() && event.getEntity() instanceof ServerPlayer player) {
                player.getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).ifPresent(data -> {
                    // The packet carries the entity id so each receiving client can apply the flag
                    // to the right player.
                    ModMessages.sendToTrackingAndSelf(
                            new YoyoSpinSyncPacket(player.getId(), data.isSpinning()),
                            player
                    );
                });

                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ModMessages.sendToPlayer(
                            new PacketSyncAbilityDataToClient(ability.getLoadout()),
                            player
                    );
                });
            }
        }

        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Runs only server-side; player entities on a server level are ServerPlayer instances,
            // which the cast relies on.
            if (event.phase == TickEvent.Phase.START && !event.player.level.isClientSide) {
                ServerPlayer player = (ServerPlayer) event.player;
                updateAbilitiesBasedOnContext(player);
            }
        }

        private static void updateAbilitiesBasedOnContext(ServerPlayer player) {
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(cap -> {

                // The loadout is rebuilt from scratch each tick, so an empty list means no
                // situational abilities.
                List<ResourceLocation> calculatedLoadout = new ArrayList<>();

                // --- СИТУАЦИОННАЯ ЛОГИКА (ОТРЕЧЕНИЕ) ---
                ItemStack mainHand = player.getMainHandItem();
                ItemStack offHand = player.getOffhandItem();

                // Items are compared by identity with the miracle box's block item, in either
                // hand.
                boolean holdingBox = mainHand.getItem() == ModBlocks.MIRACLE_BOX.get().asItem()
                        || offHand.getItem() == ModBlocks.MIRACLE_BOX.get().asItem();

                if (holdingBox) {
                    calculatedLoadout.add(AbilityRegistry.RENOUNCE.getId());
                }

                // Сравниваем с текущим и обновляем только при изменениях
                List<ResourceLocation> currentLoadout = cap.getLoadout();
                // List.equals compares element by element in order. Example: while the box is
                // held, calculated [RENOUNCE] matches the stored list and nothing is sent. On the
                // tick it is put down, [] differs, so the empty list is stored and sent once.
                if (!currentLoadout.equals(calculatedLoadout)) {
                    cap.setLoadout(calculatedLoadout);
                    ModMessages.sendToPlayer(
                            new PacketSyncAbilityDataToClient(calculatedLoadout),
                            player
                    );
                }
            });
        }
    }
}
