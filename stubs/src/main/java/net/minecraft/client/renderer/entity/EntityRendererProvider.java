// Stand-in for Minecraft's EntityRendererProvider and its Context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    record Context(EntityRenderDispatcher getEntityRenderDispatcher, ItemRenderer getItemRenderer, BlockRenderDispatcher getBlockRenderDispatcher,
                   ItemInHandRenderer m_234598_, ResourceManager getResourceManager, EntityModelSet m_174027_, Font getFont) {
        public ModelPart m_174023_(ModelLayerLocation layer) { return m_174027_.m_171103_(layer); }
    }
}
