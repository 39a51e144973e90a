// Stand-in for Minecraft's RenderLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.Entity;
import standin.DrawLog;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    protected final RenderLayerParent<T, M> parent;

    protected RenderLayer(RenderLayerParent<T, M> parent) { this.parent = parent; }

    /**
     * Only logs the class name; Minecraft's is abstract, with extra animation arguments.
     */
    public void render(PoseStack poseStack, MultiBufferSource buffer, int light, T entity) { DrawLog.add("layer " + getClass().getSimpleName()); }
}
