// Stand-in for Minecraft's ItemInHandRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import standin.DrawLog;

public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) { this.itemRenderer = itemRenderer; }

    public void renderHandsWithItems(float partialTick, PoseStack poseStack, MultiBufferSource buffer, LocalPlayer player, int light) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            // Swing and equip progress are always zero here, unlike Minecraft, which computes both
            // for each hand.
            RenderHandEvent event = new RenderHandEvent(hand, poseStack, buffer, light, partialTick, player.m_146909_(), 0.0F, 0.0F, stack);
            if (MinecraftForge.EVENT_BUS.post(event)) continue;
            DrawLog.add("hand " + hand);
            boolean right = (hand == InteractionHand.MAIN_HAND) == (player.m_5737_() == HumanoidArm.RIGHT);
            if (!stack.m_41619_()) {
                itemRenderer.renderStatic(player, stack, right ? ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND,
                        !right, poseStack, buffer, player.f_19853_, light, OverlayTexture.f_118083_, player.m_19879_());
            }
        }
    }
}
