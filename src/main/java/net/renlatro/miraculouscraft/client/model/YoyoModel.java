/*
 * A one-part yoyo model. createBodyLayer describes a part named yoyo made of two flat cubes on a
 * 16 by 16 texture. The constructor takes that part from the baked root, and the render method
 * draws only that part with the light and colour it receives. The setup method does nothing, so
 * any motion comes from the caller's pose stack.
 */
package net.renlatro.miraculouscraft.client.model;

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

public class YoyoModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation YOYO_LAYER = new ModelLayerLocation(new ResourceLocation("miraculouscraft", "yoyo"), "main");
	/**
	 * This is the only part the model draws.
	 */
	public final ModelPart yoyo;

	public YoyoModel(ModelPart root) {
		// The baked root must hold a child named "yoyo", matching createBodyLayer.
		this.yoyo = root.m_171324_("yoyo");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Two halves of 4x4x1 with a gap of 0.5 between them, both centred on the origin.
		partdefinition.m_171599_("yoyo", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -2.0F, -1.25F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 5).m_171488_(-2.0F, -2.0F, 0.25F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The texture offsets 0,0 and 0,5 give each half its own rows. A 4x4x1 box unwraps to
		// 2*(4+1) = 10 wide and 1+4 = 5 tall, so the first half fills rows 0 to 4 and the second
		// starts at row 5 with no overlap. Both fit in the 16 by 16 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The thrown yoyo is turned by YoyoRenderer, not here
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Light, overlay and colour pass through unchanged, so any tint is decided by the caller.
		yoyo.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
