// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import standin.DrawLog;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;

    protected EntityRenderer(EntityRendererProvider.Context context) { this.f_114476_ = context.getEntityRenderDispatcher(); }

    public abstract ResourceLocation m_5478_(T entity);
    public Vec3 m_7860_(T entity, float partialTicks) { return Vec3.f_82478_; }
    /**
     * Empty, unlike Minecraft, which draws the name tag here.
     */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {}

    /**
     * Only logs the name to DrawLog rather than drawing it.
     */
    protected void m_7649_(T entity, Component name, PoseStack poseStack, MultiBufferSource buffer, int light) {
        DrawLog.add("name " + name.getString());
    }
}
