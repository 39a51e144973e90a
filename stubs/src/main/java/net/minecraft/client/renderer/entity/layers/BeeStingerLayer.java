// Stand-in for Minecraft's BeeStingerLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public class BeeStingerLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Draws no stingers; render only logs.
     */
    public BeeStingerLayer(LivingEntityRenderer<T, M> parent) { super(parent); }
}
