/*
 * Builds and animates a small hierarchical entity model. createBodyLayer defines a part tree
 * rooted at "Tikki" on a 32 by 32 texture, and the constructor picks the root and the nested Head
 * part out of the baked tree. Each frame the animation method resets every part, turns the head
 * toward the look direction within clamped limits, then plays the idle animation from the entity's
 * state. Rendering draws the whole tree from the Tikki root.
 */
package net.renlatro.miraculouscraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.renlatro.miraculouscraft.entity.animations.TikkiAnimations;
import net.renlatro.miraculouscraft.entity.custom.TikkiEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class TikkiModel<T extends Entity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation TIKKI_LAYER = new ModelLayerLocation(new ResourceLocation(
			"miraculouscraft", "tikki_layer"), "main");
	private final ModelPart Tikki;
	private final ModelPart Head;
	/**
	 * The names passed here follow the nesting Tikki, Body, Head built in createBodyLayer, so
	 * renaming or re-parenting those parts there must be mirrored here.
	 */
	public TikkiModel(ModelPart root) {
		this.Tikki = root.m_171324_("Tikki");
		this.Head = Tikki.m_171324_("Body").m_171324_("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Child offsets are relative to their parent: the Y values of Tikki, Body and Head add to
		// 24.0 - 4.5681 - 1.6319 = 17.8.
		PartDefinition Tikki = partdefinition.m_171599_("Tikki", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Tikki, Body, Antennaes and the leg groups get empty cube lists, so they only group and
		// pivot their children; the visible torso is Body_r1.
		PartDefinition Body = Tikki.m_171599_("Body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.1F, -4.5681F, 0.2643F));

		// The pose values (0.2618, 0, 0) tilt the torso by 0.2618 rad, about 15 degrees.
		Body.m_171599_("Body_r1", CubeListBuilder.m_171558_().m_171514_(8, 10).m_171488_(-1.5F, -0.5F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, -1.9319F, -0.5176F, 0.2618F, 0.0F, 0.0F));

		PartDefinition Head = Body.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -4.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(0.0F, -1.6319F, -0.5176F));

		PartDefinition Antennaes = Head.m_171599_("Antennaes", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.1F, -2.0F, 2.0006F));

		// With Antennaes at x -0.1, the antennae sit at 2.0 and -1.9992, and their rotations of
		// -0.7854 and -2.2689 rad are about -45 and -130 degrees.
		PartDefinition LeftAntennae = Antennaes.m_171599_("LeftAntennae", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.1F, 0.0F, 0.0F));

		LeftAntennae.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(23, 20).m_171488_(0.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition RightAntennae = Antennaes.m_171599_("RightAntennae", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.8992F, 0.0F, 0.0F));

		RightAntennae.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(23, 20).m_171488_(0.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -2.2689F, 0.0F));

		Head.m_171599_("Eyes", CubeListBuilder.m_171558_().m_171514_(20, 6).m_171488_(-2.5F, -2.5F, -0.498F, 5.0F, 5.0F, 1.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(0.0F, -2.0F, -2.0F));

		// Eyelid uses the same box as Eyes, pivoted 1.2 higher, and its box starts 0.001 further
		// forward so the two front faces never share a plane.
		Head.m_171599_("Eyelid", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-2.5F, -2.5F, -0.499F, 5.0F, 5.0F, 1.0F, new CubeDeformation(-0.5F)), PartPose.m_171419_(0.0F, -3.2F, -2.0F));

		// The rotations -1.5708, -0.2618 and 1.5708 rad are -90, -15 and 90 degrees.
		Body.m_171599_("Tail", CubeListBuilder.m_171558_().m_171514_(23, 24).m_171488_(-2.4F, -4.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.673F, 1.4836F, -1.5708F, -0.2618F, 1.5708F));

		// The arms mirror each other at x 1.5 and -1.5 with the same box and the same 15-degree
		// tilt.
		Body.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(15, 22).m_171488_(-1.0F, -0.9864F, -0.945F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(1.5F, -0.9319F, -0.2643F, -0.2618F, 0, 0));

		Body.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(20, 13).m_171488_(-1.0F, -0.9864F, -0.945F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-1.5F, -0.9319F, -0.2643F, -0.2618F, 0, 0));

		// Each leg has two pieces tilted -0.2618 and +0.2618 rad, and the legs mirror at x 1.0 and
		// -1.0.
		PartDefinition LeftLeg = Body.m_171599_("LeftLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 1.2681F, 0.3824F));

		LeftLeg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(7, 27).m_171488_(-1.0F, -0.94F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-0.1F, 1.24F, 0.2F, -0.2618F, 0.0F, 0.0F));

		LeftLeg.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(7, 22).m_171488_(-1.1F, -0.9F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		PartDefinition RightLeg = Body.m_171599_("RightLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 1.2681F, 0.3824F));

		RightLeg.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-0.6F, -0.94F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-0.5F, 1.24F, 0.2F, -0.2618F, 0.0F, 0.0F));

		RightLeg.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-1.1F, -0.9F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// All texture offsets used above must fit inside this 32 by 32 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * The entity must be a TikkiEntity or the cast fails. Parts are reset first so the previous
	 * frame's head turn and animation do not build up. The head rotation is set before the idle
	 * animation, which plays at speed 1.0 on ageInTicks and so can change the head on top of it.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
		this.m_233385_(((TikkiEntity) entity).idleAnimationState, TikkiAnimations.TIKKI_IDLE, ageInTicks, 1.0F);
	}

	/**
	 * Clamps yaw to -30 to 30 degrees and pitch to -25 to 45, then converts to radians: a yaw of
	 * 50 becomes 30, then 0.5236 rad.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);

		this.Head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.Head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn; its children are reached through the part tree, with the tint
		// values passed through unchanged.
		Tikki.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returning Tikki lets the reset and animation calls in m_6973_ reach every part of the tree.
	 */
	@Override
	public ModelPart m_142109_() {
		return Tikki;
	}
}
