/*
 * Draws a yoyo entity on the client. While an owning player is known, it draws a black line
 * between the entity and the owner's hand, and it draws the yoyo model itself only in the FLYING
 * state; after that the base renderer runs. The hand end of the line is estimated in one of two
 * ways, both interpolated by partial ticks: from the camera-projected hand for the local player's
 * own view, or from body yaw otherwise. stringVertex and fraction turn the entity-to-owner vector
 * into line vertices.
 */
package net.renlatro.miraculouscraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.renlatro.miraculouscraft.client.model.YoyoModel;
import net.renlatro.miraculouscraft.entity.custom.YoyoEntity;
import net.renlatro.miraculouscraft.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class YoyoRenderer extends EntityRenderer<YoyoEntity> {

    /**
     * Baked once in the constructor from YOYO_LAYER and reused for every frame and every yoyo.
     */
    private final YoyoModel model;

    public YoyoRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new YoyoModel<>(pContext.m_174023_(YoyoModel.YOYO_LAYER));
    }

    @Override
    public void m_7392_(YoyoEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        Player player = pEntity.getPlayerOwner();
        // With no owner, neither the model nor the string is drawn here; only the superclass
        // method runs.
        if (player == null)
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        else {
            // This push matches the pop just before the super call, so the caller's pose stack
            // comes back unchanged.
            pMatrixStack.m_85836_();

            if (pEntity.getCurrentState() == YoyoEntity.YoyoState.FLYING) {
                pMatrixStack.m_85836_();
                // The model is offset half a block around the entity by its yaw: yaw 0 gives (0.5,
                // 0.3, 0) and yaw 90 gives about (0, 0.3, -0.5). The inner push/pop keeps this
                // offset, the half scale and both rotations off the string.
                double yoyoEntityRenderX = Math.cos(pEntity.m_146908_() * ((float)Math.PI / 180F)) * 0.5;
                double yoyoEntityRenderZ = -Math.sin(pEntity.m_146908_() * ((float)Math.PI / 180F)) * 0.5;
                pMatrixStack.m_85837_(yoyoEntityRenderX, 0.3F, yoyoEntityRenderZ);
                pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);

                pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(270f));
                pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(pEntity.m_146908_() + 90f));

                VertexConsumer vb = pBuffer.m_6299_(RenderType.m_110473_(m_5478_(pEntity)));
                this.model.m_7695_(pMatrixStack, vb, pPackedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
                pMatrixStack.m_85849_();
            }

            // Side sign for the hand offsets: +1 when the owner's main arm is right and -1 when it
            // is left. It flips when the stack read by m_21205_ is not the yoyo item, so the
            // string then leaves from the other side.
            int hand = player.m_5737_() == HumanoidArm.RIGHT ? 1 : -1;
            ItemStack itemstack = player.m_21205_();
            if (!itemstack.m_150930_(ModItems.YOYO.get()))
                hand = -hand;

            float swingProgress = player.m_21324_(pPartialTicks);
            // The swing progress is square-rooted and then passed through sine over half a turn,
            // so swingSin is 0 at both ends of a swing and peaks at 1 when progress is 0.25 (sqrt
            // 0.25 = 0.5, and sin 0.5π = 1).
            float swingSin = Mth.m_14031_(Mth.m_14116_(swingProgress) * (float)Math.PI);
            float bodyYaw = Mth.m_14179_(pPartialTicks, player.f_20884_, player.f_20883_) * ((float)Math.PI / 180F);
            double bodySin = Mth.m_14031_(bodyYaw);
            double bodyCos = Mth.m_14089_(bodyYaw);
            double handOffset = hand * 0.35D;
            double ownerX;
            double ownerY;
            double ownerZ;
            float eyeOffset;

            // The camera-based branch runs only for the client's own player, and only when
            // f_114360_ is null or its m_90612_ check passes; every other case uses the body-yaw
            // estimate.
            if ((f_114476_.f_114360_ == null || f_114476_.f_114360_.m_92176_().m_90612_()) && player == Minecraft.m_91087_().f_91074_) {
                // First person: attach the string to the hand as seen by the camera
                double handScale = 8.727272727272727;
                Vec3 handPos = this.f_114476_.f_114358_.m_167684_().m_167695_(hand * 0.6F, -1.15F);
                handPos = handPos.m_82490_(handScale);
                handPos = handPos.m_82524_(swingSin * 0.5F);
                handPos = handPos.m_82496_(-swingSin * 0.7F);
                ownerX = Mth.m_14139_(pPartialTicks, player.f_19854_, player.m_20185_()) + handPos.f_82479_;
                ownerY = Mth.m_14139_(pPartialTicks, player.f_19855_, player.m_20186_()) + handPos.f_82480_;
                ownerZ = Mth.m_14139_(pPartialTicks, player.f_19856_, player.m_20189_()) + handPos.f_82481_;
                eyeOffset = player.m_20192_();
            } else {
                // Third person: estimate the hand position from the body rotation
                ownerX = Mth.m_14139_(pPartialTicks, player.f_19854_, player.m_20185_()) - bodyCos * handOffset - bodySin * 0.2D;
                // Y is interpolated by hand, from the previous Y toward the current Y, with
                // m_20192_ added and then 0.875 subtracted.
                ownerY = player.f_19855_ + player.m_20192_() + (player.m_20186_() - player.f_19855_) * pPartialTicks - 0.875D;
                // Worked case: body yaw 0 and hand +1 give bodySin 0 and bodyCos 1, so ownerX = x
                // - 0.35 and ownerZ = z + 0.2.
                ownerZ = Mth.m_14139_(pPartialTicks, player.f_19856_, player.m_20189_()) - bodySin * handOffset + bodyCos * 0.2D;
                // The -0.3 used when m_6047_ is true is added to the string's Y component below,
                // not to ownerY.
                eyeOffset = player.m_6047_() ? -0.3f : 0f;
            }

            double entityX = Mth.m_14139_(pPartialTicks, pEntity.f_19854_, pEntity.m_20185_());
            // The yoyo end is raised 0.25 above the entity's interpolated position, and
            // stringVertex adds a further 0.25 to every vertex Y.
            double entityY = Mth.m_14139_(pPartialTicks, pEntity.f_19855_, pEntity.m_20186_()) + 0.25D;
            double entityZ = Mth.m_14139_(pPartialTicks, pEntity.f_19856_, pEntity.m_20189_());
            float stringX = (float)(ownerX - entityX);
            // The string vector points from the yoyo toward the owner, relative to the entity
            // origin, and eyeOffset shifts only its Y.
            float stringY = (float)(ownerY - entityY) + eyeOffset;
            float stringZ = (float)(ownerZ - entityZ);
            VertexConsumer lineConsumer = pBuffer.m_6299_(RenderType.m_173247_());
            // The pose is read after the FLYING block has popped its changes, so string vertices
            // sit in the entity-origin frame without the model's offset, scale or rotation.
            PoseStack.Pose pose = pMatrixStack.m_85850_();

            // Two iterations emit two vertices, at fractions 0 and 1, forming one line segment;
            // the k = 1 call uses fraction 2 only to aim its normal.
            for(int k = 0; k <= 1; ++k) {
                stringVertex(stringX, stringY, stringZ, lineConsumer, pose, fraction(k, 1), fraction(k + 1, 1));
            }

            pMatrixStack.m_85849_();
            // Called after the pop, so the superclass sees the pose stack exactly as it was passed
            // in.
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        }
    }

    /**
     * Plain float division; every call here uses a denominator of 1, so it returns the numerator
     * as a float.
     */
    private static float fraction(int pNumerator, int pDenominator) {
        return (float)pNumerator / (float)pDenominator;
    }

    // Emits one string vertex, using the normalized segment direction as its normal
    private static void stringVertex(float pStringX, float pStringY, float pStringZ, VertexConsumer vertexConsumer, PoseStack.Pose pPose, float fractionStart, float fractionEnd) {
        // Only the start point becomes a vertex; the end point serves only for the normal. Y
        // follows stringY·(f²+f)/2 + 0.25, so f = 0 gives 0.25, f = 1 gives stringY + 0.25 and f =
        // 2 gives 3·stringY + 0.25. Example: a string of (3, 0, 4) at k = 0 gets the normal (0.6,
        // 0, 0.8).
        float xStart = pStringX * fractionStart;
        float yStart = pStringY * (fractionStart * fractionStart + fractionStart) * 0.5F + 0.25F;
        float zStart = pStringZ * fractionStart;
        float xEnd = pStringX * fractionEnd - xStart;
        float yEnd = pStringY * (fractionEnd * fractionEnd + fractionEnd) * 0.5F + 0.25F - yStart;
        float zEnd = pStringZ * fractionEnd - zStart;
        float lengthVector = Mth.m_14116_(xEnd * xEnd + yEnd * yEnd + zEnd * zEnd);
        xEnd /= lengthVector;
        yEnd /= lengthVector;
        zEnd /= lengthVector;
        // Each vertex is opaque black. Its position goes through the pose matrix and its normal
        // through the pose's normal matrix.
        vertexConsumer.m_252986_(pPose.m_252922_(), xStart, yStart, zStart).m_6122_(0,0,0,255).m_252939_(pPose.m_252943_(), xEnd, yEnd, zEnd).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(YoyoEntity pEntity) {
        // The closed-yoyo item texture is used for the model in every state.
        return new ResourceLocation("miraculouscraft", "textures/item/yoyo_closed.png");
    }
}
