package net.renlatro.miraculouscraft.client.renderer.entity;

import net.renlatro.miraculouscraft.entity.ModEntities;
import net.minecraft.client.renderer.entity.EntityRenderers;

public class ModEntitiesRenderer {
    /**
     * Client-side binding of the yoyo and Tikki entity types to their renderers.
     */
    public static void register() {
        EntityRenderers.m_174036_(ModEntities.YOYO.get(), YoyoRenderer::new);
        EntityRenderers.m_174036_(ModEntities.TIKKI.get(), TikkiRenderer::new);
    }
}
