/*
 * Client-side event handlers for the mod, in three nested subscriber classes. Each client tick,
 * the first class reads the local player's yoyo capability and which hand holds a yoyo. It swaps
 * the ModifierLayer stored under "player_animation" between a DynamicArmPoseAnimation and no
 * animation when either of these changes. The mod-bus class registers model layers, an item
 * property, menu screens, that animation layer's factory, entity renderers, key mappings and the
 * ability HUD overlay; the tick handler only finds a layer once client setup has registered the
 * factory. The last class takes over first-person hand rendering while the ladybug helmet,
 * chestplate and leggings are worn, and registers ArmBoxCommand.
 */
package net.renlatro.miraculouscraft.event;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import net.renlatro.miraculouscraft.capability.yoyo.YoyoDataProvider;
import net.renlatro.miraculouscraft.client.ability.AbilityOverlay;
import net.renlatro.miraculouscraft.client.model.CustomPlayerModel;
import net.renlatro.miraculouscraft.client.model.TikkiModel;
import net.renlatro.miraculouscraft.client.model.YoyoModel;
import net.renlatro.miraculouscraft.client.renderer.CustomItemInHandRenderer;
import net.renlatro.miraculouscraft.client.renderer.entity.ModEntitiesRenderer;
import net.renlatro.miraculouscraft.client.renderer.entity.player.CustomPlayerRenderer;
import net.renlatro.miraculouscraft.debug.ArmBoxCommand;
import net.renlatro.miraculouscraft.debug.DynamicArmPoseAnimation;
import net.renlatro.miraculouscraft.item.ModItems;
import net.renlatro.miraculouscraft.item.client.model.EarringsModel;
import net.renlatro.miraculouscraft.item.client.model.LadybugModel;
import net.renlatro.miraculouscraft.item.custom.YoyoItem;
import net.renlatro.miraculouscraft.screen.ModMenuScreens;
import net.renlatro.miraculouscraft.util.ModKeyMappings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ModEventBusClientEvents {
    /**
     * No bus is given, so Forge's default (the game event bus) applies; client-only, so it is
     * never loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "miraculouscraft", value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {

        }
        /**
         * Static state shared across ticks: the spinning flag and hand last applied to the
         * animation layer, so the layer is reset only on a change instead of every tick.
         */
        private static boolean lastSpinningState = false;
        /**
         * Null means no yoyo hand was applied last time.
         */
        private static InteractionHand lastHand = null;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Runs once per tick at the END phase and does nothing while the game is paused, so
            // the pose cannot change during a pause.
            if (event.phase == TickEvent.Phase.END && !Minecraft.getInstance().isPaused()) {
                Minecraft mc = Minecraft.getInstance();
                LocalPlayer player = mc.player;
                // mc.player is null before a world is joined.
                if (player == null) return;

                // If the player lacks the capability, the lambda never runs and the remembered
                // state is left as it was.
                player.getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).ifPresent(data -> {
                    boolean isSpinning = data.isSpinning();
                    InteractionHand activeHand = null;

                    // The main hand wins when both hands hold a yoyo.
                    if (player.getMainHandItem().getItem() instanceof YoyoItem) {
                        activeHand = InteractionHand.MAIN_HAND;
                    } else if (player.getOffhandItem().getItem() instanceof YoyoItem) {
                        activeHand = InteractionHand.OFF_HAND;
                    }

                    // The layer is the one created by the factory registered in onClientSetup
                    // under the same ResourceLocation; it can be null if none exists for this
                    // player.
                    ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess
                            .getPlayerAssociatedData(player).get(new ResourceLocation("miraculouscraft", "player_animation"));

                    boolean handChanged = (activeHand != lastHand);

                    // Example: spinning goes false to true with a main-hand yoyo, giving
                    // DynamicArmPoseAnimation(false). Moving the yoyo to the off hand then changes
                    // only the hand and gives DynamicArmPoseAnimation(true). While the layer is
                    // null the remembered state is not updated, so the change is retried on later
                    // ticks.
                    if (animationLayer != null && (isSpinning != lastSpinningState || handChanged)) {
                        // Spinning with no yoyo in either hand clears the animation instead of
                        // posing an empty arm.
                        if (isSpinning && activeHand != null) {
                            animationLayer.setAnimation(new DynamicArmPoseAnimation(activeHand == InteractionHand.OFF_HAND));
                        } else {
                            animationLayer.setAnimation(null);
                        }

                        lastSpinningState = isSpinning;
                        lastHand = activeHand;
                    }

                    // lastHand can still be non-null here with no yoyo held only when the block
                    // above did not run, which needs animationLayer to be null; this resets the
                    // remembered state to idle.
                    if (!isSpinning && activeHand == null && lastHand != null) {
                        if (animationLayer != null) {
                            animationLayer.setAnimation(null);
                        }
                        lastSpinningState = false;
                        lastHand = null;
                    }
                });
            }
        }
    }


    /**
     * Mod-bus subscriber for client registration events; these fire during loading, not per frame.
     */
    @Mod.EventBusSubscriber(modid = "miraculouscraft", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModBusEvents {
        /**
         * Each layer location is paired with the static factory that builds its mesh; renderers
         * that bake these layers later need them registered here.
         */
        @SubscribeEvent
        public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(EarringsModel.LAYER_LOCATION, EarringsModel::createBodyLayer);
            event.registerLayerDefinition(LadybugModel.LAYER_LOCATION, LadybugModel::createBodyLayer);
            event.registerLayerDefinition(CustomPlayerModel.PLAYER_LAYER, CustomPlayerModel::createBodyLayer);
            event.registerLayerDefinition(YoyoModel.YOYO_LAYER, YoyoModel::createBodyLayer);
            event.registerLayerDefinition(TikkiModel.TIKKI_LAYER, TikkiModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void onClientSetup(final FMLClientSetupEvent event) {
            // enqueueWork defers the property registration to the main thread, because
            // FMLClientSetupEvent handlers may run in parallel across mods.
            event.enqueueWork(() -> {
                // The "noactivated" property returns the stack's "noActivated" integer tag.
                // getOrCreateTag adds an empty tag when missing, which reads as 0. With no holding
                // entity the value is always 0.0.
                ItemProperties.register(ModItems.EARRINGS.get(), new ResourceLocation("miraculouscraft", "noactivated"), (pStack, pLevel, pEntity, pSeed) -> {
                    if (pEntity != null) {
                        return pStack.getOrCreateTag().getInt("noActivated");
                    }
                    return 0.0f;
                });
            });
            ModMenuScreens.register();
            // Priority 1000 orders this layer among other player-animation layers; each player
            // gets its own empty ModifierLayer, which onClientTick fills or clears.
            PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(new ResourceLocation("miraculouscraft", "player_animation"), 1000, player -> new ModifierLayer<>());
            ModEntitiesRenderer.register();

        }

        /**
         * Each mapping must be registered here to be bound and listed in the controls screen.
         */
        @SubscribeEvent
        public static void onRegisterKeys(final RegisterKeyMappingsEvent event) {
            event.register(ModKeyMappings.OPEN_ABILITY_MENU);
            event.register(ModKeyMappings.CAROUSEL_PREV);
            event.register(ModKeyMappings.CAROUSEL_NEXT);
            event.register(ModKeyMappings.ABILITY_1);
            event.register(ModKeyMappings.ABILITY_2);
            event.register(ModKeyMappings.ABILITY_3);
            event.register(ModKeyMappings.ABILITY_4);
            event.register(ModKeyMappings.ABILITY_5);
        }

        @SubscribeEvent
        public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
            // registerAboveAll draws the "ability_hud" overlay on top of every vanilla HUD
            // overlay.
            event.registerAboveAll("ability_hud", AbilityOverlay.HUD_ABILITY);
        }
    }

    @Mod.EventBusSubscriber(modid = "miraculouscraft", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeBusEvents {

        /**
         * When the armour check passes, the hand is drawn by the custom renderer and the event is
         * cancelled so the vanilla hand is not drawn as well. RenderHandEvent fires per hand, so
         * this runs once for each rendered hand.
         */
        @SubscribeEvent
        public static void onRenderHand(RenderHandEvent event) {
            if (hasCorrectArmorOn(Minecraft.getInstance().player)) {
                Minecraft mc = Minecraft.getInstance();
                AbstractClientPlayer player = mc.player;
                CustomItemInHandRenderer renderer = createCustomItemRenderer(mc);
                renderCustomHand(renderer, player, event);
                event.setCanceled(true);
            }
        }

        /**
         * Inventory armour slots index 0 boots, 1 leggings, 2 chestplate, 3 helmet; boots are not
         * checked, so any boots or none still pass.
         */
        private static boolean hasCorrectArmorOn(Player player) {
            Item leggings = player.getInventory().getArmor(1).getItem();
            Item breastplate = player.getInventory().getArmor(2).getItem();
            Item helmet = player.getInventory().getArmor(3).getItem();

            return helmet == ModItems.LADYBUG_HELMET.get() &&
                    breastplate == ModItems.LADYBUG_CHESTPLATE.get() &&
                    leggings == ModItems.LADYBUG_LEGGINGS.get();
        }

        /**
         * Builds a renderer context from the client's live dispatcher, item and block renderers,
         * resources, entity models and font. Each call constructs new CustomPlayerRenderer and
         * CustomItemInHandRenderer objects.
         */
        private static CustomItemInHandRenderer createCustomItemRenderer(Minecraft mc) {
            CustomPlayerRenderer playerRenderer = new CustomPlayerRenderer(
                    new EntityRendererProvider.Context(
                            mc.getEntityRenderDispatcher(),
                            mc.getItemRenderer(),
                            mc.getBlockRenderer(),
                            mc.gameRenderer.itemInHandRenderer,
                            mc.getResourceManager(),
                            mc.getEntityModels(),
                            mc.font
                    )
            );
            return new CustomItemInHandRenderer(mc, mc.getEntityRenderDispatcher(), mc.getItemRenderer(), playerRenderer);
        }

        /**
         * tick is called on the renderer before drawing. Every value comes straight from the
         * event, so the custom arm uses the same partial tick, pitch, swing and equip progress,
         * pose stack, buffers and light the vanilla pass would have used.
         */
        private static void renderCustomHand(CustomItemInHandRenderer renderer, AbstractClientPlayer player, RenderHandEvent event) {
            renderer.tick();
            renderer.renderArmWithItem(
                    player, event.getPartialTick(),
                    event.getInterpolatedPitch(),
                    event.getHand(),
                    event.getSwingProgress(),
                    event.getItemStack(),
                    event.getEquipProgress(),
                    event.getPoseStack(),
                    event.getMultiBufferSource(),
                    event.getPackedLight()
            );
        }

        /**
         * Because the enclosing subscriber is client-only, ArmBoxCommand is registered only where
         * a physical client hosts the server.
         */
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            ArmBoxCommand.register(event.getDispatcher());
        }



    }
}
