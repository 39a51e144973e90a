/*
 * Implements a GeckoLib-animated yoyo item whose use flips a per-player spinning flag stored in a
 * capability. The flip is sent to clients as a YoyoSpinSyncPacket, whose handler writes the value
 * into each client's copy of that capability. On the client, the animation controller's predicate
 * reads the flag and loops either "spinning" or "idle". The predicate stops the controller when
 * the local player holds no yoyo in either hand. The item also supplies its own renderer through
 * the client item extensions hook.
 */
package net.renlatro.miraculouscraft.item.custom;

import java.util.function.Consumer;

import net.renlatro.miraculouscraft.capability.yoyo.YoyoDataProvider;
import net.renlatro.miraculouscraft.client.renderer.item.YoyoItemRenderer;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.YoyoSpinSyncPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class YoyoItem extends Item implements GeoItem {
    /**
     * GeckoLib instance cache created for this item object and handed back by
     * getAnimatableInstanceCache.
     */
    public AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public YoyoItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // The toggle runs only when pLevel.m_5776_() is false and the stack in the used hand is a
        // YoyoItem; the other branch learns the new value only through the sync packet.
        if (!pLevel.m_5776_() && pPlayer.m_21120_(pUsedHand).m_41720_() instanceof YoyoItem) {

            toggleYoyoState(pPlayer);
        }

        return InteractionResultHolder.m_19092_(pPlayer.m_21120_(pUsedHand), pLevel.m_5776_());
    }

    /**
     * Função auxiliar para alternar o estado do Yo-yo e enviar o pacote de sincronização.
     */
    private void toggleYoyoState(Player player) {
        // If the player has no yoyo capability, ifPresent skips the body, so nothing is flipped
        // and no packet is sent.
        player.getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).ifPresent(data -> {

            // Inverts the stored flag: false becomes true on the first use, then true becomes
            // false on the next.
            boolean newState = !data.isSpinning();

            // Stored before sending, so this copy and the packet carry the same value.
            data.setSpinning(newState);

            // The entity id lets YoyoSpinSyncPacket.handle find this player on receiving clients;
            // the packet includes the player's own client, so their predicate also sees the
            // change.
            ModMessages.sendToTrackingAndSelf(new YoyoSpinSyncPacket(player.m_19879_(), newState), player);
        });
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            // Built once per extension object and returned on every getCustomRenderer call.
            private final BlockEntityWithoutLevelRenderer renderer = new YoyoItemRenderer();
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() { return renderer; }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // A transition length of 0 makes switches between looping animations immediate.
        data.add(new AnimationController<>(this, "spinning_controller", 0, this::predicate));
    }

    private <E extends GeoAnimatable> PlayState predicate(AnimationState<E> state) {
        // Pega o jogador local. Necessário pois a animação roda no cliente.
        Player player = Minecraft.m_91087_().f_91074_;
        // Without a local player there is no capability to read, so the controller stops.
        if (player == null) return PlayState.STOP;

        // ✅ CONDIÇÃO PRINCIPAL: A animação SÓ continua se o Yo-yo estiver na mão.
        boolean isHolding = player.m_21205_().m_41720_() == this || player.m_21206_().m_41720_() == this;
        // Checks both hands for this exact item instance.
        if (!isHolding) {
            return PlayState.STOP; // Para a animação imediatamente se não estiver na mão
        }

        // If the capability is missing, no animation is set, but the method still returns
        // CONTINUE.
        player.getCapability(YoyoDataProvider.YOYO_DATA_CAPABILITY).ifPresent(data -> {
            if (data.isSpinning()) {
                state.getController().setAnimation(RawAnimation.begin().thenLoop("spinning"));
            } else {
                state.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
            }
        });

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
