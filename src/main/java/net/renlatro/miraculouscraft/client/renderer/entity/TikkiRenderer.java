/*
 * Renders the Tikki entity as a mob with a TikkiModel baked from TIKKI_LAYER and a shadow radius
 * of 0.25. Every instance shares one fixed texture, and the m_7392_ override only forwards its
 * arguments to the superclass.
 */
package net.renlatro.miraculouscraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.renlatro.miraculouscraft.client.model.TikkiModel;
import net.renlatro.miraculouscraft.entity.custom.TikkiEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TikkiRenderer extends MobRenderer<TikkiEntity, TikkiModel<TikkiEntity>> {

    public TikkiRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new TikkiModel<>(pContext.m_174023_(TikkiModel.TIKKI_LAYER)), 0.25f);
    }

    @Override
    public ResourceLocation m_5478_(TikkiEntity tikkiEntity) {
        // The same texture path is returned for every Tikki, whatever its state.
        return new ResourceLocation("miraculouscraft", "textures/entity/tikki.png");
    }

    @Override
    public void m_7392_(TikkiEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
