/*
 * A humanoid model registered under its own layer id. Its mesh has only the stock humanoid parts
 * at normal size, so it lines up exactly with the vanilla player body.
 */
package net.renlatro.miraculouscraft.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Humanoid player model drawn with the ladybug texture; CustomPlayerRenderer sets its poses.
 */
public class CustomPlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	/**
	 * The baked root passed to the constructor must come from createBodyLayer, because
	 * HumanoidModel looks up its standard parts by name.
	 */
	public static final ModelLayerLocation PLAYER_LAYER = new ModelLayerLocation(new ResourceLocation("miraculouscraft", "custom_player"), "main");

	public CustomPlayerModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		// CubeDeformation.NONE with a y offset of 0 gives the unscaled vanilla humanoid parts.
		MeshDefinition meshdefinition = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
		// The player skin layout is 64 by 64.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
