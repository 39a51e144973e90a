/*
 * Covers the yoyo item and entity, with a fresh host per test and its server player kept in dev.
 * The tests check capability persistence across save, load and respawn; the spin flag flipped by a
 * server-side use and synced to the local player; the GeckoLib item animation and the player arm
 * animation that follow it; a thrown yoyo's flight, its hooking of blocks and entities, the pull
 * and how it ends; and the renderer's string. throwYoyo equips a yoyo and then spawns the entity
 * by hand with a chosen motion, so the tick counts in the tests follow from that motion.
 */
package net.renlatro.miraculouscraft;

import static net.renlatro.miraculouscraft.TestSupport.abilities;
import static net.renlatro.miraculouscraft.TestSupport.said;
import static net.renlatro.miraculouscraft.TestSupport.yoyo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.util.Vec3f;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.debug.DynamicArmPoseAnimation;
import net.renlatro.miraculouscraft.entity.ModEntities;
import net.renlatro.miraculouscraft.entity.custom.TikkiEntity;
import net.renlatro.miraculouscraft.entity.custom.YoyoEntity;
import net.renlatro.miraculouscraft.interfaces.IPlayerMixin;
import net.renlatro.miraculouscraft.item.ModItems;
import net.renlatro.miraculouscraft.item.custom.YoyoItem;
import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.YoyoSpinSyncPacket;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.AnimationController;
import standin.DrawLog;
import standin.Host;

class YoyoTest {
    /**
     * Replaced before every test by start, together with dev.
     */
    private Host host;
    private ServerPlayer dev;

    @BeforeEach
    void start() throws Exception {
        host = Host.start();
        dev = host.player;
    }

    private ItemStack yoyoStack() { return new ItemStack(ModItems.YOYO.get()); }

    @Test
    void everyPlayerHasBothCapabilitiesOnceAndKeepsThemThroughSaveAndRespawn() {
        // A new player's saved ForgeCaps must hold exactly the yoyo data and then the player
        // ability keys, so each capability is attached once.
        assertEquals(List.of("miraculouscraft:yoyo_data", "miraculouscraft:player_ability"),
                List.copyOf(host.savePlayer(host.clientCopy(host.addPlayer("Alex"))).m_128469_("ForgeCaps").getAllKeys()));
        yoyo(dev).setSpinning(true);
        abilities(dev).setLoadout(List.of(new ResourceLocation("miraculouscraft", "renounce_guardian")));
        // A save and load round trip must keep both the spin flag and the ability loadout.
        ServerPlayer loaded = host.loadPlayer(dev.getGameProfile(), host.savePlayer(dev));
        assertTrue(yoyo(loaded).isSpinning());
        assertEquals(abilities(dev).getLoadout(), abilities(loaded).getLoadout());
        CompoundTag saved = host.savePlayer(dev);
        ((ListTag) saved.m_128469_("ForgeCaps").m_128469_("miraculouscraft:player_ability").get("ability_loadout")).add(StringTag.m_129297_("Bad Id"));
        assertThrows(RuntimeException.class, () -> host.loadPlayer(dev.getGameProfile(), saved));
        List<ResourceLocation> loadout = abilities(dev).getLoadout();
        // A respawn with false keeps the spin flag but empties the loadout; the respawn with true
        // below carries the restored loadout over.
        ServerPlayer returned = host.respawn(dev, false);
        assertTrue(yoyo(returned).isSpinning() && abilities(returned).getLoadout().isEmpty());
        abilities(returned).setLoadout(loadout);
        assertEquals(loadout, abilities(host.respawn(returned, true)).getLoadout());
    }

    @Test
    void usingTheYoyoOnTheServerFlipsTheSpinAndTheClientFollows() {
        host.equip(dev, EquipmentSlot.MAINHAND, yoyoStack());
        LocalPlayer local = host.client.f_91074_;
        // A use from the local player changes the flag on neither side; only the server use below
        // flips it and syncs it to the client.
        host.useItem(local, InteractionHand.MAIN_HAND);
        assertFalse(yoyo(dev).isSpinning() || yoyo(local).isSpinning());
        host.useItem(dev, InteractionHand.MAIN_HAND);
        assertTrue(yoyo(dev).isSpinning() && yoyo(local).isSpinning());
        // A second server use flips the flag back, and the client follows.
        host.useItem(dev, InteractionHand.MAIN_HAND);
        assertFalse(yoyo(local).isSpinning());
        yoyo(dev).setSpinning(true);
        // The spin set just before the respawn is still seen on the client afterwards.
        host.respawn(dev, false);
        assertTrue(yoyo(local).isSpinning());
        // A sync packet built with -1 and false leaves the local flag true.
        ModMessages.sendToTrackingAndSelf(new YoyoSpinSyncPacket(-1, false), dev);
        assertTrue(yoyo(local).isSpinning());
    }

    @Test
    void theHeldYoyoAnimatesFromTheLocalFlagAndTheArmFollowsTheView() {
        host.tick();
        LocalPlayer local = host.client.f_91074_;
        AnimationController<?> controller = ((YoyoItem) ModItems.YOYO.get()).getAnimatableInstanceCache().getManager().getAnimationControllers().get("spinning_controller");
        // Rendering the item while no player holds it leaves the spinning controller STOPPED.
        IClientItemExtensions.of(yoyoStack()).getCustomRenderer().renderByItem(yoyoStack(), null, new PoseStack(), DrawLog.BUFFERS, 0, 0);
        assertEquals(AnimationController.State.STOPPED, controller.getAnimationState());
        host.equip(dev, EquipmentSlot.MAINHAND, yoyoStack());
        host.renderFrame();
        // Held but not spinning, the controller plays idle; after a server use, the same
        // controller plays spinning.
        assertEquals("idle", controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        host.useItem(dev, InteractionHand.MAIN_HAND);
        host.renderFrame();
        assertEquals("spinning", controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());

        host.tick();
        // The layer is looked up under the mod's player_animation id; while the yoyo is held in
        // the main hand, it holds a DynamicArmPoseAnimation.
        ModifierLayer<?> layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(local).get(new ResourceLocation("miraculouscraft", "player_animation"));
        IAnimation arm = assertInstanceOf(DynamicArmPoseAnimation.class, layer.getAnimation());
        local.m_146926_(30);
        local.f_20885_ = 70;
        Vec3f rest = new Vec3f(1, 2, 3);
        Vec3f turned = arm.get3DTransform("rightArm", TransformType.ROTATION, 0, rest);
        // With 30 and 70 set on the local player, the right arm's rotation is replaced outright by
        // (-π/2 + 30°, 45°, 0) in radians, whatever the rest value was.
        assertEquals(List.of((float) (-Math.PI / 2 + Math.toRadians(30)), (float) Math.toRadians(45), 0f), List.of(turned.getX(), turned.getY(), turned.getZ()));
        // The left arm's rotation and any position transform come back as the very same rest
        // object.
        assertSame(rest, arm.get3DTransform("leftArm", TransformType.ROTATION, 0, rest));
        assertSame(rest, arm.get3DTransform("rightArm", TransformType.POSITION, 0, rest));
        host.equip(dev, EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        host.equip(dev, EquipmentSlot.OFFHAND, yoyoStack());
        host.tick();
        // With the yoyo moved to the off hand, the animation now turns the left arm instead.
        assertFalse(((IAnimation) layer.getAnimation()).get3DTransform("leftArm", TransformType.ROTATION, 0, rest) == rest);
        host.useItem(dev, InteractionHand.OFF_HAND);
        host.tick();
        // After an off-hand use and a tick, the layer holds no animation at all.
        assertNull(layer.getAnimation());
    }

    /**
     * Puts a yoyo in the main hand before spawning the entity, because a yoyo whose owner holds
     * none is discarded on the next tick, as a later test shows. The entity then starts with the
     * given motion.
     */
    private YoyoEntity throwYoyo(Vec3 motion) {
        host.equip(dev, EquipmentSlot.MAINHAND, yoyoStack());
        YoyoEntity yoyo = new YoyoEntity(dev, host.level, InteractionHand.MAIN_HAND);
        yoyo.m_20256_(motion);
        host.level.m_7967_(yoyo);
        return yoyo;
    }

    @Test
    void aThrownYoyoFliesHooksAWallAndPullsItsSneakingOwnerOnTop() {
        dev.m_6034_(0, 0, 0.5);
        YoyoEntity yoyo = throwYoyo(new Vec3(1, 0, 0));
        assertSame(yoyo, ((IPlayerMixin) dev).getYoyoEntity());
        double y = yoyo.m_20186_();
        assertEquals(1.62F - 0.1F, y, 1e-6, "starts at the owner's eye height less 0.1");
        host.tick();
        // From x 0 with motion (1, 0, 0), one tick moves the yoyo to x 1.0 at the same y, then
        // scales the x speed to 1 × 0.99 = 0.99 and sets the y speed to 0 - 0.05.
        assertEquals(List.of(1.0, y, (double) 0.99F, -(double) 0.05F), List.of(yoyo.m_20185_(), yoyo.m_20186_(), yoyo.m_20184_().f_82479_, yoyo.m_20184_().f_82480_), "moved, then drag and gravity");
        host.level.setBlock(new BlockPos(3, (int) Math.floor(y), 0), ModBlocks.MIRACLE_BOX.get().defaultBlockState());
        // The box at x 3 on the yoyo's row is reached within three more ticks, and the loop stops
        // as soon as the state leaves FLYING.
        for (int i = 0; i < 3 && yoyo.getCurrentState() == YoyoEntity.YoyoState.FLYING; i++) host.tick();
        assertEquals(YoyoEntity.YoyoState.HOOKED_IN_BLOCK, yoyo.getCurrentState());
        assertEquals(List.of("Yoyo bateu no bloco!"), said(dev), "the server tells the owner");
        dev.setShiftKeyDown(true);
        host.tick();
        // With the owner sneaking, one tick gives the owner a speed of exactly 1, pointing almost
        // entirely along +x toward the yoyo.
        assertEquals(1.0, dev.m_20184_().m_82553_(), 1e-9);
        assertTrue(dev.m_20184_().f_82479_ > 0.9);
        // Putting the owner one block short of the yoyo ends the pull: the yoyo is removed, the
        // owner's reference is cleared, and the owner stands one block above the yoyo's y.
        dev.m_6034_(yoyo.m_20185_() - 1, yoyo.m_20186_(), 0);
        host.tick();
        assertTrue(yoyo.m_213877_());
        assertNull(((IPlayerMixin) dev).getYoyoEntity());
        assertEquals(yoyo.m_20186_() + 1, dev.m_20186_());
    }

    @Test
    void aYoyoHooksALivingEntityAndDragsItToTheSneakingOwner() {
        TikkiEntity tikki = ModEntities.TIKKI.get().m_20615_(host.level);
        tikki.m_6034_(4, 1, 0);
        host.level.m_7967_(tikki);
        YoyoEntity yoyo = throwYoyo(new Vec3(2, 0, 0));
        // Moving about 2 blocks per tick from x 0, the yoyo reaches the Tikki at x 4 on the second
        // tick.
        host.tick();
        host.tick();
        assertEquals(YoyoEntity.YoyoState.HOOKED_IN_ENTITY, yoyo.getCurrentState());
        assertSame(tikki, yoyo.hookedIn);
        assertEquals(List.of("Yoyo bateu na entidade!"), said(dev));
        dev.setShiftKeyDown(true);
        host.tick();
        // Sneaking drags the Tikki back toward the owner, so its x motion turns negative.
        assertTrue(tikki.m_20184_().f_82479_ < 0);
    }

    @Test
    void aPullEndsWithoutLiftingTheOwnerUnderARoof() {
        dev.m_6034_(0.5, 0, 0.5);
        // Thrown straight up under a box placed one block above its row, the yoyo hooks on the
        // first tick.
        YoyoEntity yoyo = throwYoyo(new Vec3(0, 1, 0));
        host.level.setBlock(new BlockPos(0, (int) Math.floor(yoyo.m_20186_()) + 1, 0), ModBlocks.MIRACLE_BOX.get().defaultBlockState());
        host.tick();
        assertEquals(YoyoEntity.YoyoState.HOOKED_IN_BLOCK, yoyo.getCurrentState());
        dev.setShiftKeyDown(true);
        host.tick();
        assertTrue(yoyo.m_213877_());
        // This pull ends with the yoyo removed and the owner left at y 0 with zero motion.
        assertEquals(List.of(0.0, Vec3.f_82478_), List.of(dev.m_20186_(), dev.m_20184_()));
    }

    @Test
    void aYoyoEndsWhenItsOwnerHoldsNoYoyoOrItsHookedEntityIsGone() {
        YoyoEntity yoyo = throwYoyo(new Vec3(0.1, 0, 0));
        // Emptying the owner's main hand makes the next tick discard the yoyo and send exactly one
        // message.
        host.equip(dev, EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        host.tick();
        assertTrue(yoyo.m_213877_());
        assertEquals(List.of("Yoyo was discarded by shouldStop()!"), said(dev));
        TikkiEntity tikki = ModEntities.TIKKI.get().m_20615_(host.level);
        tikki.m_6034_(2, 1, 0);
        host.level.m_7967_(tikki);
        yoyo = throwYoyo(new Vec3(2, 0, 0));
        host.tick();
        // Removing the hooked Tikki ends the second yoyo on the following tick.
        tikki.m_146870_();
        host.tick();
        assertTrue(yoyo.m_213877_());
    }

    @Test
    void theRendererDrawsTheFlyingYoyoAndATwoVertexStringToTheHand() {
        YoyoEntity yoyo = throwYoyo(new Vec3(1, 0, 0));
        host.renderEntity(yoyo);
        List<String> log = DrawLog.entries();
        assertTrue(log.containsAll(List.of("buffer entity_translucent miraculouscraft:textures/item/yoyo_closed.png", "part yoyo", "buffer lines")));
        // Everything logged after the lines buffer is the string: exactly two vertices, the first
        // at (0, 0.25, 0).
        List<String> string = log.subList(log.indexOf("buffer lines") + 1, log.size());
        assertEquals(2, string.size());
        assertEquals("vertex 0.0 0.25 0.0", string.get(0));
    }
}
