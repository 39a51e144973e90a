// Stand-in for the player-animation library's PlayerAnimationFactory.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.LinkedHashMap;
import java.util.Map;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    IAnimation invoke(AbstractClientPlayer player);

    class FactoryHolder {
        final Map<ResourceLocation, Map.Entry<Integer, PlayerAnimationFactory>> factories = new LinkedHashMap<>();

        public void registerFactory(ResourceLocation id, int priority, PlayerAnimationFactory factory) { factories.put(id, Map.entry(priority, factory)); }
        public int getPriority(ResourceLocation id) { return factories.get(id).getKey(); }
        public Iterable<ResourceLocation> getIds() { return factories.keySet(); }
    }
}
