// The stand-in host's start: boots the host with the mod, prints what the mod registered and the local player's state after a few ticks.
package standin;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Boots the host and prints the loaded mod ids, the registry contents, item and entity details,
 * packets, key mappings, overlays, creative tabs and player animations. It then ticks five times
 * and prints the local player's state and messages.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        Host host = Host.start();
        System.out.println("Mods: " + ModLoader.MOD_IDS);
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) System.out.println(registry.getRegistryName() + ": " + registry.getKeys());
        for (var id : ForgeRegistries.ITEMS.getKeys()) {
            Item item = ForgeRegistries.ITEMS.getValue(id);
            System.out.println("  item " + id + " stacks to " + item.getMaxStackSize() + (item.isFireResistant() ? ", fire resistant" : ""));
        }
        for (var id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            String attributes = type.getCategory() == net.minecraft.world.entity.MobCategory.MISC ? "" : " " + DefaultAttributes.getSupplier(type).getValues();
            System.out.println("  entity " + id + " " + type.getCategory() + " " + type.getWidth() + " x " + type.getHeight() + attributes
                    + (EntityRenderers.PROVIDERS.containsKey(type) ? ", renderer bound" : ""));
        }
        for (SimpleChannel channel : SimpleChannel.CHANNELS) {
            channel.getMessages().forEach((type, message) -> System.out.println("packet " + channel.getName() + " " + type.getSimpleName() + " " + message.direction));
        }
        for (KeyMapping key : host.client.options.keyMappings) System.out.println("key " + key.getName() + " " + (char) key.getKey() + " in " + key.getCategory());
        System.out.println("overlays: " + Host.OVERLAYS.keySet());
        for (CreativeModeTab tab : Host.TABS) System.out.println("tab " + tab.getName() + " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem() + " items " + tab.getDisplayItems());
        for (var id : PlayerAnimationFactory.ANIMATION_DATA_FACTORY.getIds()) System.out.println("player animation " + id + " priority " + PlayerAnimationFactory.ANIMATION_DATA_FACTORY.getPriority(id));
        for (int i = 0; i < 5; i++) host.tick();
        ServerPlayer player = host.player;
        System.out.println("player " + player.getGameProfile().getName() + " id " + player.m_19879_() + " at " + player.m_20182_() + " health " + player.m_21223_()
                + " food " + player.m_36324_().m_38702_() + " " + host.savePlayer(player));
        System.out.println("messages: " + player.getMessages());
    }
}
