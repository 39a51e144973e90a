/*
 * Starts one host and checks everything the mod registers at load: the item, block, block entity,
 * menu and entity data serializer ids in order, the entity sizes and categories, the Tikki's
 * default attribute, both capabilities, the order of the channel's message classes, the key
 * mappings, the HUD overlay, the model layers, the entity renderers and the player animation
 * priority. Registries are read in full and compared as exact lists. Any added registration or
 * change of order therefore makes the matching assertion fail.
 */
package net.renlatro.miraculouscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import net.renlatro.miraculouscraft.capability.ability.PlayerAbilityProvider;
import net.renlatro.miraculouscraft.capability.yoyo.YoyoDataProvider;
import net.renlatro.miraculouscraft.client.model.CustomPlayerModel;
import net.renlatro.miraculouscraft.client.model.TikkiModel;
import net.renlatro.miraculouscraft.client.model.YoyoModel;
import net.renlatro.miraculouscraft.client.renderer.entity.TikkiRenderer;
import net.renlatro.miraculouscraft.client.renderer.entity.YoyoRenderer;
import net.renlatro.miraculouscraft.entity.ModEntities;
import net.renlatro.miraculouscraft.item.ModItems;
import net.renlatro.miraculouscraft.item.client.model.EarringsModel;
import net.renlatro.miraculouscraft.item.client.model.LadybugModel;
import net.renlatro.miraculouscraft.network.packet.YoyoSpinSyncPacket;
import net.renlatro.miraculouscraft.network.packet.ability.PacketSyncAbilityDataToClient;
import net.renlatro.miraculouscraft.network.packet.ability.PacketSyncAbilityOrder;
import net.renlatro.miraculouscraft.network.packet.ability.PacketUseAbility;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketOpenRenounceScreen;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketRenounceGuardian;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketRequestRenounceMenu;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class ModLoadingTest {

    /**
     * Turns registry keys into strings in iteration order, stripping the mod namespace. For
     * example, miraculouscraft:yoyo becomes yoyo, while an id from any other namespace keeps its
     * prefix.
     */
    private static List<String> ids(Iterable<ResourceLocation> keys) {
        List<String> ids = new ArrayList<>();
        keys.forEach(id -> ids.add(id.toString().replace("miraculouscraft:", "")));
        return ids;
    }

    @Test
    void theHostLoadsTheModAndItRegistersEverything() throws Exception {
        Host host = Host.start();

        // Because the comparison is with an exact list, the item registry must hold these six mod
        // items and nothing else, in this order.
        assertEquals(List.of("earrings", "ladybug_helmet", "ladybug_chestplate", "ladybug_leggings", "yoyo", "miracle_box"), ids(ForgeRegistries.ITEMS.getKeys()));
        // The yoyo and the three Ladybug armour pieces must each have a maximum stack size of 1;
        // the earrings are not part of this check.
        for (var item : List.of(ModItems.YOYO, ModItems.LADYBUG_HELMET, ModItems.LADYBUG_CHESTPLATE, ModItems.LADYBUG_LEGGINGS)) assertEquals(1, item.get().getMaxStackSize());
        assertTrue(ModItems.YOYO.get().isFireResistant());
        assertEquals(List.of("miracle_box"), ids(ForgeRegistries.BLOCKS.getKeys()));
        assertEquals(List.of("miracle_box"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys()));
        assertEquals(List.of("miracle_box_menu"), ids(ForgeRegistries.MENU_TYPES.getKeys()));
        assertEquals(List.of("yoyo_state"), ids(ForgeRegistries.ENTITY_DATA_SERIALIZERS.getKeys()));

        EntityType<?> yoyo = ModEntities.YOYO.get(), tikki = ModEntities.TIKKI.get();
        // The yoyo is a 0.25 by 0.25 MISC entity; the Tikki is a CREATURE 0.3125 wide and 0.6875
        // tall.
        assertEquals(List.of(MobCategory.MISC, 0.25F, 0.25F), List.of(yoyo.getCategory(), yoyo.getWidth(), yoyo.getHeight()));
        assertEquals(List.of(MobCategory.CREATURE, 0.3125F, 0.6875F), List.of(tikki.getCategory(), tikki.getWidth(), tikki.getHeight()));
        // The Tikki must have a default attribute supplier, and that supplier must give 20.0 for
        // f_22276_.
        assertEquals(20.0, DefaultAttributes.getSupplier(tikki).getValue(Attributes.f_22276_));

        assertTrue(YoyoDataProvider.YOYO_DATA_CAPABILITY.isRegistered());
        assertTrue(PlayerAbilityProvider.PLAYER_ABILITY.isRegistered());
        // The first channel's message classes must appear in exactly this order, seven in all.
        assertEquals(List.of(YoyoSpinSyncPacket.class, PacketSyncAbilityDataToClient.class, PacketUseAbility.class, PacketSyncAbilityOrder.class,
                PacketRequestRenounceMenu.class, PacketOpenRenounceScreen.class, PacketRenounceGuardian.class),
                List.copyOf(SimpleChannel.CHANNELS.get(0).getMessages().keySet()));

        // All eight key mappings in the client options must belong to the mod's key category.
        assertEquals(8, host.client.options.keyMappings.size());
        assertTrue(host.client.options.keyMappings.stream().map(KeyMapping::getCategory).allMatch("key.category.miraculouscraft"::equals));
        assertEquals(List.of("ability_hud"), List.copyOf(Host.OVERLAYS.keySet()));
        // This loop has no assertion; it passes as long as fetching each of the five mod layers
        // from the entity models completes.
        for (ModelLayerLocation layer : List.of(EarringsModel.LAYER_LOCATION, LadybugModel.LAYER_LOCATION, CustomPlayerModel.PLAYER_LAYER, YoyoModel.YOYO_LAYER, TikkiModel.TIKKI_LAYER)) {
            host.client.getEntityModels().m_171103_(layer);
        }
        // Each renderer is looked up for a freshly created entity of its type in the host level.
        assertInstanceOf(YoyoRenderer.class, host.client.getEntityRenderDispatcher().getRenderer(yoyo.m_20615_(host.level)));
        assertInstanceOf(TikkiRenderer.class, host.client.getEntityRenderDispatcher().getRenderer(tikki.m_20615_(host.level)));
        ResourceLocation animation = new ResourceLocation("miraculouscraft", "player_animation");
        // The player_animation id must be registered on the animation data factory with priority
        // 1000.
        assertEquals(1000, PlayerAnimationFactory.ANIMATION_DATA_FACTORY.getPriority(animation));
    }
}
