/*
 * A six-piece suit model. createBodyLayer builds one empty group named suit that holds a mask, a
 * body, two arms and two legs, each slightly inflated, on a 64 by 64 texture. The constructor
 * keeps only that group, and the render method draws it with the arguments it receives. The setup
 * method does nothing, so the pieces keep their built positions whatever the wearer's limbs do.
 */
package net.renlatro.miraculouscraft.item.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class LadybugModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("miraculouscraft", "ladybug_armor"), "main");
	public final ModelPart suit;

	public LadybugModel(ModelPart root) {
		// The baked root must hold a child named "suit", matching createBodyLayer.
		this.suit = root.m_171324_("suit");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// An empty group part holds the pieces, so the whole suit renders as one.
		PartDefinition suit = partdefinition.m_171599_("suit", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// A deformation of 0.5 keeps each piece just outside the player's own cubes.
		suit.m_171599_("mask", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The body spans y 0 to 12 below the group origin and the mask spans y -8 to 0 above it,
		// so the two meet at the origin as on a humanoid.
		suit.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The arm pivots sit 5 to each side and 2 down. The right box starts at x -3 and the left
		// at -1, so in group space the right arm covers -8 to -4 and the left covers 4 to 8.
		suit.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		// The left arm takes its texture from 32,48 instead of reusing the right arm's 40,16, so
		// the two arms can carry different art.
		suit.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		// The leg pivots at x -1.9 and 1.9, y 12, put the tops of the legs at the bottom of the
		// body. The right leg covers x -3.9 to 0.1 and the left covers -0.1 to 3.9, so they
		// overlap by 0.2 at the centre.
		suit.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		suit.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		// Every texture offset above fits this 64 by 64 sheet. For example, the left leg at 16,48
		// with a 4x12x4 box unwraps to 2*(4+4) = 16 wide and 4+12 = 16 tall, ending exactly at
		// 32,64.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The suit has no animation
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the suit group is drawn, and every light and colour argument is passed on as
		// received.
		suit.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
