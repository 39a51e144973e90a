// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Options f_114360_;
    public final Camera f_114358_ = new Camera();
    private final EntityRendererProvider.Context context;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderDispatcher(Minecraft minecraft, ItemRenderer itemRenderer, EntityModelSet models, Font font) {
        this.f_114360_ = minecraft.options;
        this.context = new EntityRendererProvider.Context(this, itemRenderer, new BlockRenderDispatcher(), new ItemInHandRenderer(itemRenderer), new ResourceManager(), models, font);
    }

    public double m_114471_(Entity entity) { return f_114358_.getPosition().m_82557_(entity.m_20182_()); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
        // Builds a renderer on first request and throws if none is registered; Minecraft builds
        // all on reload and returns null instead.
        return (EntityRenderer<T>) renderers.computeIfAbsent(entity.getType(), type -> {
            EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
            if (provider == null) throw new IllegalStateException("No renderer registered for " + type.getDescriptionId());
            return provider.create(context);
        });
    }
}
