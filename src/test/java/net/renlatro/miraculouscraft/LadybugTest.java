/*
 * Drives the host through the Ladybug armour pieces and reads the draw log to see which
 * first-person hands are drawn and which arm poses the custom player model picks. The first test
 * shows that the Ladybug arm texture replaces the vanilla hands only once the helmet, chestplate
 * and leggings are all worn, and that a held yoyo is then drawn first as an item. The second test
 * builds its own CustomPlayerRenderer from the client's parts. After each renderRightHand call it
 * reads the model's two pose fields, so each assertion depends on the equipment set up just before
 * it.
 */
package net.renlatro.miraculouscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.renlatro.miraculouscraft.client.model.CustomPlayerModel;
import net.renlatro.miraculouscraft.client.renderer.entity.player.CustomPlayerRenderer;
import net.renlatro.miraculouscraft.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel.ArmPose;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import org.junit.jupiter.api.Test;
import standin.DrawLog;
import standin.Host;

class LadybugTest {
    /**
     * Draw-log entry for the suit arm drawn with the Ladybug texture; when it is absent, the
     * vanilla hands were drawn.
     */
    private static final String ARM = "buffer entity_solid miraculouscraft:textures/entity/ladybug.png";

    @Test
    void theFullSuitDrawsTheLadybugHandsInsteadOfTheVanillaOnes() throws Exception {
        Host host = Host.start();
        host.wear(host.player, new ItemStack(ModItems.LADYBUG_HELMET.get()));
        host.wear(host.player, new ItemStack(ModItems.LADYBUG_CHESTPLATE.get()));
        // Helmet and chestplate alone are not enough: this frame must log both vanilla hand
        // entries and never the suit arm buffer.
        host.renderFrame();
        assertTrue(DrawLog.entries().containsAll(List.of("hand MAIN_HAND", "hand OFF_HAND")));
        assertFalse(DrawLog.entries().contains(ARM));

        host.wear(host.player, new ItemStack(ModItems.LADYBUG_LEGGINGS.get()));
        // After the leggings go on, indexes 1 to 3 of that list must hold leggings, chestplate and
        // helmet in that order, which confirms that all three pieces are in place before the next
        // frame.
        assertEquals(List.of(ModItems.LADYBUG_LEGGINGS.get(), ModItems.LADYBUG_CHESTPLATE.get(), ModItems.LADYBUG_HELMET.get()),
                host.player.m_150109_().f_35975_.subList(1, 4).stream().map(ItemStack::m_41720_).toList());
        // Clearing first makes the subList(0, 2) check below see only this frame's first two
        // entries.
        DrawLog.clear();
        host.renderFrame();
        // With the full set, the frame starts with the suit arm buffer followed by its right_arm
        // part, and no entry starting with "hand" may appear.
        assertEquals(List.of(ARM, "part right_arm"), DrawLog.entries().subList(0, 2));
        assertFalse(DrawLog.entries().stream().anyMatch(e -> e.startsWith("hand")));
        host.equip(host.player, EquipmentSlot.MAINHAND, new ItemStack(ModItems.YOYO.get()));
        DrawLog.clear();
        host.renderFrame();
        // With a yoyo in the main hand, the first entry of the frame is the item drawn for the
        // first-person right hand.
        assertEquals("item 1 miraculouscraft:yoyo FIRST_PERSON_RIGHT_HAND", DrawLog.entries().get(0));
    }

    @Test
    void armPosesFollowWhatEachHandHoldsAndSwapForALeftHandedPlayer() throws Exception {
        Host host = Host.start();
        Minecraft mc = host.client;
        LocalPlayer player = mc.f_91074_;
        CustomPlayerRenderer renderer = new CustomPlayerRenderer(new EntityRendererProvider.Context(mc.getEntityRenderDispatcher(), mc.getItemRenderer(),
                mc.getBlockRenderer(), mc.gameRenderer.itemInHandRenderer, mc.getResourceManager(), mc.getEntityModels(), mc.font));
        CustomPlayerModel<?> model = renderer.m_7200_();
        // Each run draws the right hand with a fresh pose stack, and that draw recomputes the two
        // model fields read after it.
        Runnable render = () -> renderer.renderRightHand(new PoseStack(), DrawLog.BUFFERS, 0, player);

        render.run();
        // Pairs are always read as (f_102816_, f_102815_); with both hands empty, both are EMPTY.
        assertEquals(List.of(ArmPose.EMPTY, ArmPose.EMPTY), List.of(model.f_102816_, model.f_102815_));
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.YOYO.get()));
        // With the main arm switched to left, the main-hand yoyo shows up as ITEM in the second
        // field, so the fields follow the arm's side rather than the hand.
        player.setMainArm(HumanoidArm.LEFT);
        render.run();
        assertEquals(List.of(ArmPose.EMPTY, ArmPose.ITEM), List.of(model.f_102816_, model.f_102815_));
        player.setMainArm(HumanoidArm.RIGHT);
        ItemStack crossbow = new ItemStack(new CrossbowItem(new Item.Properties()));
        // The Charged tag is what makes the off-hand crossbow give CROSSBOW_HOLD instead of a
        // plain item pose.
        crossbow.m_41784_().m_128379_("Charged", true);
        player.setItemSlot(EquipmentSlot.OFFHAND, crossbow);
        render.run();
        assertEquals(List.of(ArmPose.ITEM, ArmPose.CROSSBOW_HOLD), List.of(model.f_102816_, model.f_102815_));
        // An anonymous item whose use animation is BOW, once its use is started below, puts
        // BOW_AND_ARROW on that arm, and the other arm's crossbow then only reads ITEM.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(new Item(new Item.Properties()) {
            public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.BOW; }
        }));
        // The use is started with 10 so that the held item is being used, not just held, when the
        // pose is computed.
        player.startUsingItem(InteractionHand.MAIN_HAND, 10);
        render.run();
        assertEquals(List.of(ArmPose.BOW_AND_ARROW, ArmPose.ITEM), List.of(model.f_102816_, model.f_102815_));
    }
}
