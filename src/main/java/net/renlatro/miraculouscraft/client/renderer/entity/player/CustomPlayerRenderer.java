/*
 * Renders players through CustomPlayerModel with one fixed ladybug texture, a 0.9375 scale and the
 * standard armor, held-item, arrow, head, elytra, parrot, spin-attack and bee-stinger layers.
 * Before each draw, setModelProperties copies visibility, sneaking and per-arm poses onto the
 * renderer's model, and getArmPose picks each pose from the held stack and its use state. The
 * name-tag override can stack a score line under the name. The rotation override tilts the body in
 * the m_21255_ and swimming cases, and renderRightHand and renderLeftHand draw a single arm for
 * the first-person view.
 */
package net.renlatro.miraculouscraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.renlatro.miraculouscraft.client.model.CustomPlayerModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.ArrowLayer;
import net.minecraft.client.renderer.entity.layers.BeeStingerLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ParrotOnShoulderLayer;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.SpinAttackEffectLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

@OnlyIn(Dist.CLIENT)
public class CustomPlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, CustomPlayerModel<AbstractClientPlayer>> {
    public CustomPlayerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new CustomPlayerModel<>(pContext.m_174023_(CustomPlayerModel.PLAYER_LAYER)), 0.5F);
        // Each layer receives this renderer, so it works from the same model that
        // setModelProperties configures. Layers are kept in the order they are added, with armor
        // first.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(pContext.m_174023_(ModelLayers.f_171165_))));
        this.m_115326_(new PlayerItemInHandLayer(this, pContext.m_234598_()));
        this.m_115326_(new ArrowLayer(pContext, this));
        this.m_115326_(new CustomHeadLayer(this, pContext.m_174027_(), pContext.m_234598_()));
        this.m_115326_(new ElytraLayer(this, pContext.m_174027_()));
        this.m_115326_(new ParrotOnShoulderLayer(this, pContext.m_174027_()));
        this.m_115326_(new SpinAttackEffectLayer(this, pContext.m_174027_()));
        this.m_115326_(new BeeStingerLayer(this));
    }

    @Override
    public Vec3 m_7860_(AbstractClientPlayer pEntity, float pPartialTicks) {
        // When m_6047_ is true, the whole render is shifted down by 0.125; otherwise the
        // superclass offset applies.
        return pEntity.m_6047_() ? new Vec3(0.0D, -0.125D, 0.0D) : super.m_7860_(pEntity, pPartialTicks);
    }

    @Override
    public void m_7392_(AbstractClientPlayer pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The model fields must be set before the superclass draws the model and its layers,
        // because both read them.
        this.setModelProperties(pEntity);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    private void setModelProperties(AbstractClientPlayer pClientPlayer) {
        CustomPlayerModel playermodel = this.m_7200_();
        // When m_5833_ is true, the model is hidden and no sneak flag or arm pose is updated, so
        // the model keeps its earlier values.
        if (pClientPlayer.m_5833_()) {
            playermodel.m_8009_(false);
        } else {
            playermodel.m_8009_(true);
            playermodel.f_102817_ = pClientPlayer.m_6047_();
            HumanoidModel.ArmPose mainHandPose = getArmPose(pClientPlayer, InteractionHand.MAIN_HAND);
            HumanoidModel.ArmPose offHandPose = getArmPose(pClientPlayer, InteractionHand.OFF_HAND);
            // When the main-hand pose reports m_102897_, the off-hand pose computed above is
            // discarded. It becomes plain EMPTY or ITEM, depending only on whether the off-hand
            // stack is empty.
            if (mainHandPose.m_102897_()) {
                offHandPose = pClientPlayer.m_21206_().m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
            }

            // Poses are stored by arm side, not by hand. For a player whose main arm is left, the
            // main-hand pose goes to f_102815_ and the off-hand pose to f_102816_.
            if (pClientPlayer.m_5737_() == HumanoidArm.RIGHT) {
                playermodel.f_102816_ = mainHandPose;
                playermodel.f_102815_ = offHandPose;
            } else {
                playermodel.f_102816_ = offHandPose;
                playermodel.f_102815_ = mainHandPose;
            }

        }
    }

    /**
     * Picks an arm pose in priority order. An empty stack gives EMPTY. For the hand being used
     * with a positive m_21212_, the pose is chosen by use animation. Otherwise a charged crossbow
     * gives CROSSBOW_HOLD while f_20911_ is false. Anything unmatched goes to the Forge item
     * extension, and ITEM is used if that returns null.
     */
    private static HumanoidModel.ArmPose getArmPose(AbstractClientPlayer pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_41619_()) {
            return HumanoidModel.ArmPose.EMPTY;
        } else {
            if (pPlayer.m_7655_() == pHand && pPlayer.m_21212_() > 0) {
                // Use animations not tested below, such as eating, fall through to the Forge
                // extension rather than returning a pose here.
                UseAnim useanim = itemstack.m_41780_();
                if (useanim == UseAnim.BLOCK) {
                    return HumanoidModel.ArmPose.BLOCK;
                }

                if (useanim == UseAnim.BOW) {
                    return HumanoidModel.ArmPose.BOW_AND_ARROW;
                }

                if (useanim == UseAnim.SPEAR) {
                    return HumanoidModel.ArmPose.THROW_SPEAR;
                }

                if (useanim == UseAnim.CROSSBOW && pHand == pPlayer.m_7655_()) {
                    return HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                }

                if (useanim == UseAnim.SPYGLASS) {
                    return HumanoidModel.ArmPose.SPYGLASS;
                }

                if (useanim == UseAnim.TOOT_HORN) {
                    return HumanoidModel.ArmPose.TOOT_HORN;
                }
            } else if (!pPlayer.f_20911_ && itemstack.m_41720_() instanceof CrossbowItem && CrossbowItem.m_40932_(itemstack)) {
                return HumanoidModel.ArmPose.CROSSBOW_HOLD;
            }

            HumanoidModel.ArmPose forgeArmPose = IClientItemExtensions.of(itemstack).getArmPose(pPlayer, pHand, itemstack);
            return forgeArmPose != null ? forgeArmPose : HumanoidModel.ArmPose.ITEM;
        }
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer pEntity) {
        // Every player gets this one texture.
        return new ResourceLocation("miraculouscraft", "textures/entity/ladybug.png");
    }

    @Override
    protected void m_7546_(AbstractClientPlayer pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // A uniform 0.9375 scale shrinks the model by the same factor on all three axes.
        pMatrixStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }

    @Override
    protected void m_7649_(AbstractClientPlayer pEntity, Component pDisplayName, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The score line appears only while m_114471_ returns less than 100; otherwise only the
        // plain name is drawn. The push/pop pair keeps the later raise local to this call.
        double distance = f_114476_.m_114471_(pEntity);
        pMatrixStack.m_85836_();
        if (distance < 100.0D) {
            Scoreboard scoreboard = pEntity.m_36329_();
            // If an objective exists for index 2, a label of the form "score name", for example
            // "12 Kills", is drawn first. The stack is then raised 0.25875, so the display name is
            // drawn above that label.
            Objective objective = scoreboard.m_83416_(2);
            if (objective != null) {
                Score score = scoreboard.m_83471_(pEntity.m_6302_(), objective);
                super.m_7649_(pEntity, Component.m_237113_(Integer.toString(score.m_83400_())).m_130946_(" ").m_7220_(objective.m_83322_()), pMatrixStack, pBuffer, pPackedLight);
                pMatrixStack.m_85837_(0.0D, 0.25875F, 0.0D);
            }
        }
        super.m_7649_(pEntity, pDisplayName, pMatrixStack, pBuffer, pPackedLight);
        pMatrixStack.m_85849_();
    }

    public void renderRightHand(PoseStack pMatrixStack, MultiBufferSource pBuffer, int pCombinedLight, AbstractClientPlayer pPlayer) {
        // The Forge hook may take over drawing the arm. Only when it returns false is the arm
        // drawn here, from a CustomPlayerModel baked anew on each call.
        if (!ForgeHooksClient.renderSpecificFirstPersonArm(pMatrixStack, pBuffer, pCombinedLight, pPlayer, HumanoidArm.RIGHT))
            this.renderHand(pMatrixStack, pBuffer, pCombinedLight, pPlayer, new CustomPlayerModel<>(Minecraft.m_91087_().m_167973_().m_171103_(CustomPlayerModel.PLAYER_LAYER)).rightArm);
    }

    public void renderLeftHand(PoseStack pMatrixStack, MultiBufferSource pBuffer, int pCombinedLight, AbstractClientPlayer pPlayer) {
        if (!ForgeHooksClient.renderSpecificFirstPersonArm(pMatrixStack, pBuffer, pCombinedLight, pPlayer, HumanoidArm.LEFT))
            this.renderHand(pMatrixStack, pBuffer, pCombinedLight, pPlayer, new CustomPlayerModel<>(Minecraft.m_91087_().m_167973_().m_171103_(CustomPlayerModel.PLAYER_LAYER)).leftArm);
    }

    /**
     * setModelProperties runs first, then f_102608_, f_102817_ and f_102818_ on the renderer's
     * model are cleared and m_6973_ runs with all-zero inputs. Finally f_104203_ on the given part
     * is set to 0, and only that part is drawn, with the player texture and no overlay.
     */
    private void renderHand(PoseStack pMatrixStack, MultiBufferSource pBuffer, int pCombinedLight, AbstractClientPlayer pPlayer, ModelPart pRendererArm) {
        CustomPlayerModel<AbstractClientPlayer> playerModel = this.m_7200_();
        this.setModelProperties(pPlayer);
        playerModel.f_102608_ = 0.0F;
        playerModel.f_102817_ = false;
        playerModel.f_102818_ = 0.0F;
        playerModel.m_6973_(pPlayer, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        pRendererArm.f_104203_ = 0.0F;
        pRendererArm.m_104301_(pMatrixStack, pBuffer.m_6299_(RenderType.m_110446_(m_5478_(pPlayer))), pCombinedLight, OverlayTexture.f_118083_);
    }

    @Override
    protected void m_7523_(AbstractClientPlayer pEntityLiving, PoseStack pMatrixStack, float pAgeInTicks, float pRotationYaw, float pPartialTicks) {
        // Read before the branches but used only by the swimming branch.
        float swimAmount = pEntityLiving.m_20998_(pPartialTicks);
        // The three branches are exclusive: the m_21255_ case wins over swimming, and the
        // superclass rotation runs first in every case.
        if (pEntityLiving.m_21255_()) {
            super.m_7523_(pEntityLiving, pMatrixStack, pAgeInTicks, pRotationYaw, pPartialTicks);
            float flyTicks = pEntityLiving.m_21256_() + pPartialTicks;
            // The tilt ramps in quadratically over the first ten ticks: 5 ticks give 25/100 =
            // 0.25, and 10 or more ticks are clamped to 1.
            float flyScale = Mth.m_14036_(flyTicks * flyTicks / 100.0F, 0.0F, 1.0F);
            if (!pEntityLiving.m_21209_()) {
                // Skipped while m_21209_ is true, leaving only the roll below.
                pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(flyScale * (-90.0F - pEntityLiving.m_146909_())));
            }

            Vec3 viewVector = pEntityLiving.m_20252_(pPartialTicks);
            Vec3 motion = pEntityLiving.m_20184_();
            double motionLengthSq = motion.m_165925_();
            double viewLengthSq = viewVector.m_165925_();
            // Both lengths must be non-zero, or the cosine would divide by zero.
            if (motionLengthSq > 0.0D && viewLengthSq > 0.0D) {
                // Roll the body by the signed angle between movement and look direction
                double cosAngle = (motion.f_82479_ * viewVector.f_82479_ + motion.f_82481_ * viewVector.f_82481_) / Math.sqrt(motionLengthSq * viewLengthSq);
                // The sign of the cross term picks the roll direction. Example: motion (1, 0, 0)
                // and view (0, 0, 1) give cosAngle 0 and cross 1, so the roll is +π/2.
                double cross = motion.f_82479_ * viewVector.f_82481_ - motion.f_82481_ * viewVector.f_82479_;
                pMatrixStack.m_252781_(Axis.f_252436_.m_252961_((float) (Math.signum(cross) * Math.acos(cosAngle))));
            }
        } else if (swimAmount > 0.0F) {
            super.m_7523_(pEntityLiving, pMatrixStack, pAgeInTicks, pRotationYaw, pPartialTicks);
            // Out of water and out of any swimmable fluid, the target is a flat -90; in such
            // fluids the entity's pitch (m_146909_) is also subtracted.
            float targetPitch = !pEntityLiving.m_20069_() && !pEntityLiving.isInFluidType((fluidType, height) -> pEntityLiving.canSwimInFluidType(fluidType)) ? -90.0F : -90.0F - pEntityLiving.m_146909_();
            // The pitch blends from 0 toward the target by swimAmount. Example: swimAmount 0.5
            // with a target of -90 gives -45 degrees.
            float pitch = Mth.m_14179_(swimAmount, 0.0F, targetPitch);
            pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
            if (pEntityLiving.m_6067_()) {
                // When m_6067_ is true, the tilted body is also shifted by (0, -1, 0.3) in the
                // rotated frame.
                pMatrixStack.m_85837_(0.0D, -1.0D, 0.3F);
            }
        } else {
            // Neither flying nor swimming, so only the superclass rotation applies.
            super.m_7523_(pEntityLiving, pMatrixStack, pAgeInTicks, pRotationYaw, pPartialTicks);
        }
    }
}
