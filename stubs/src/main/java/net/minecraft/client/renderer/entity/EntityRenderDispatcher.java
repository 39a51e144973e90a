// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public final Options f_114360_;
    public final Camera f_114358_ = new Camera();
    private final EntityRendererProvider.Context context;

    public EntityRenderDispatcher(Minecraft minecraft, ItemRenderer itemRenderer, EntityModelSet models, Font font) {
        this.f_114360_ = minecraft.options;
        this.context = new EntityRendererProvider.Context(this, itemRenderer, new BlockRenderDispatcher(), new ItemInHandRenderer(itemRenderer), new ResourceManager(), models, font);
    }

    public double m_114471_(Entity entity) { return f_114358_.getPosition().m_82557_(entity.m_20182_()); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) EntityRenderers.PROVIDERS.get(entity.getType());
        if (provider == null) throw new IllegalStateException("No renderer registered for " + entity.getType().getDescriptionId());
        return provider.create(context);
    }
}
