/*
 * Defines the earrings model as one part named earrings that holds two children, left_ear and
 * right_ear, which mirror each other. createBodyMesh builds the part tree and createBodyLayer
 * pairs it with a 64x64 texture. The baked root is then passed to the constructor, which picks out
 * the earrings child. Rendering draws that tree, and no animation is applied.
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

public class EarringsModel<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("miraculouscraft", "earrings_armor"), "main");
	public final ModelPart earrings;

	public EarringsModel(ModelPart root) {
			// The root must contain the earrings child that createBodyMesh creates.
			this.earrings = root.m_171324_("earrings");
	}

	public static MeshDefinition createBodyMesh() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition earrings = partdefinition.m_171599_("earrings", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The negative CubeDeformation moves each face inward, so every axis shrinks by twice the
		// value. The first cube goes from 7.5 x 6.6 x 7.5 to 1.0 x 0.1 x 1.0, and the second from
		// 7.5 x 6.5 x 7.5 to 1.1 x 0.1 x 1.1. The part sits at x -4.075, turned -1.5708 radians
		// about z.
		earrings.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.75F, -3.325F, -3.75F, 7.5F, 6.6F, 7.5F, new CubeDeformation(-3.25F))
				.m_171514_(0, 19).m_171488_(-3.75F, -3.225F, -3.75F, 7.5F, 6.5F, 7.5F, new CubeDeformation(-3.2F)), PartPose.m_171423_(-4.075F, -3.775F, 0.0F, 0.0F, 0.0F, -1.5708F));

		// This mirrors left_ear: the cubes are the same, but the offset is x +4.075 and the
		// rotation is +1.5708.
		earrings.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.75F, -3.325F, -3.75F, 7.5F, 6.6F, 7.5F, new CubeDeformation(-3.25F))
				.m_171514_(0, 19).m_171488_(-3.75F, -3.225F, -3.75F, 7.5F, 6.5F, 7.5F, new CubeDeformation(-3.2F)), PartPose.m_171423_(4.075F, -3.775F, 0.0F, 0.0F, 0.0F, 1.5708F));
		return meshdefinition;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = createBodyMesh();
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The earrings have no animation
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws the earrings part and its children with the light, overlay and color values the
		// caller passes in.
		earrings.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
