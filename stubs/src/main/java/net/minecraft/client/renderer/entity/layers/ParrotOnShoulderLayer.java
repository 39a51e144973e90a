// Stand-in for Minecraft's ParrotOnShoulderLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

public class ParrotOnShoulderLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Ignores models; no shoulder parrots are drawn.
     */
    public ParrotOnShoulderLayer(RenderLayerParent<T, M> parent, EntityModelSet models) { super(parent); }
}
