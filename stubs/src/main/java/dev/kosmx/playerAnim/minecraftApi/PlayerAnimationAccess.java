// Stand-in for the player-animation library's PlayerAnimationAccess.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

    /**
     * Creates the layers lazily on the first call for each weakly held player, not when the player
     * is created as the library does.
     */
    public static PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
        return DATA.computeIfAbsent(player, p -> {
            Map<ResourceLocation, IAnimation> layers = new HashMap<>();
            PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories.forEach((id, entry) -> layers.put(id, entry.getValue().invoke(p)));
            return new PlayerAssociatedAnimationData(layers);
        });
    }

    public record PlayerAssociatedAnimationData(Map<ResourceLocation, IAnimation> layers) {
        public IAnimation get(ResourceLocation id) { return layers.get(id); }
    }
}
