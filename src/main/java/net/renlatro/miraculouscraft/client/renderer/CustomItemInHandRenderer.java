/*
 * Draws the local player's first-person view for one hand per call. It picks the arm from the hand
 * and the arm returned by m_5737_, and takes the held stack from the last tick() snapshot. If that
 * stack passes m_41619_, it places and draws the bare arm through CustomPlayerRenderer (main hand
 * only); otherwise it places the stack and hands it to the item renderer. tick() has to run before
 * rendering, or both stacks keep their initial value.
 */
package net.renlatro.miraculouscraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.renlatro.miraculouscraft.client.renderer.entity.player.CustomPlayerRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * First-person hands for the ladybug suit: the bare arm comes from CustomPlayerRenderer, a held
 * item is drawn in hand by the item renderer.
 */
@OnlyIn(Dist.CLIENT)
public class CustomItemInHandRenderer {
    private final Minecraft minecraft;
    private final ItemRenderer itemRenderer;
    private final CustomPlayerRenderer playerRenderer;
    /**
     * Both stacks start as the same shared constant, and only tick() changes them.
     */
    private ItemStack mainHandItem = ItemStack.f_41583_;
    private ItemStack offHandItem = ItemStack.f_41583_;

    public CustomItemInHandRenderer(Minecraft mc, EntityRenderDispatcher entityRenderDispatcher, ItemRenderer itemRenderer, CustomPlayerRenderer playerRenderer) {
        this.minecraft = mc;
        this.itemRenderer = itemRenderer;
        this.playerRenderer = playerRenderer;
    }

    /**
     * Takes the stacks the local player holds now, so a renderer built for this frame draws them.
     */
    public void tick() {
        // Reads minecraft.player directly, so calling tick() with no local player throws.
        this.mainHandItem = this.minecraft.player.m_21205_();
        this.offHandItem = this.minecraft.player.m_21206_();
    }

    public void renderArmWithItem(AbstractClientPlayer pPlayer, float pPartialTicks, float pPitch, InteractionHand pHand, float pSwingProgress, ItemStack pStack, float pEquippedProgress, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pCombinedLight) {
        boolean isMainHand = pHand == InteractionHand.MAIN_HAND;
        // The main hand uses the arm returned by m_5737_ and the off hand uses its opposite. A
        // player whose m_5737_ is LEFT therefore has the main hand drawn on the left.
        HumanoidArm arm = isMainHand ? pPlayer.m_5737_() : pPlayer.m_5737_().getOpposite();
        ItemStack held = isMainHand ? this.mainHandItem : this.offHandItem;
        // +1 for the right arm, -1 for the left, so one set of offsets serves both sides.
        float side = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        pMatrixStack.m_85836_();
        // The m_41619_ check on the snapshot chooses between the bare-arm path and the item path.
        if (held.m_41619_()) {
            // Only the main hand shows a bare arm; an empty off hand draws nothing.
            if (isMainHand) {
                float swingSqrt = Mth.m_14116_(pSwingProgress);
                // The x offset is the side sign times 0.64 minus a swing-dependent amount, and z
                // is fixed at -0.72. The y offset starts at -0.6 and moves down by 0.6 times the
                // equipped progress: at progress 1 it is -1.2.
                pMatrixStack.m_85837_(side * (0.64F - 0.3F * Mth.m_14031_(swingSqrt * (float) Math.PI)), -0.6F + pEquippedProgress * -0.6F, -0.72F);
                // Both rotations are multiplied by side, so the left arm mirrors the right: 45 and
                // 120 become -45 and -120.
                pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(side * 45.0F));
                pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(side * 120.0F));
                // CustomPlayerRenderer has one method per side, so this check picks which one
                // draws.
                if (arm == HumanoidArm.RIGHT) {
                    this.playerRenderer.renderRightHand(pMatrixStack, pBuffer, pCombinedLight, pPlayer);
                } else {
                    this.playerRenderer.renderLeftHand(pMatrixStack, pBuffer, pCombinedLight, pPlayer);
                }
            }
        } else {
            // An item sits nearer the centre than the bare arm (0.56 against 0.64) and higher
            // (-0.52 against -0.6). At equipped progress 0.5 the y offset is -0.52 - 0.3 = -0.82.
            pMatrixStack.m_85837_(side * 0.56F, -0.52F + pEquippedProgress * -0.6F, -0.72F);
            // The transform type follows the arm, and the left-hand flag is true only for the left
            // arm. The player and its id are passed as the entity holding the item.
            this.itemRenderer.renderStatic(pPlayer, held, arm == HumanoidArm.RIGHT ? ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND,
                    arm == HumanoidArm.LEFT, pMatrixStack, pBuffer, pPlayer.f_19853_, pCombinedLight, OverlayTexture.f_118083_, pPlayer.m_19879_());
        }
        pMatrixStack.m_85849_();
    }
}
