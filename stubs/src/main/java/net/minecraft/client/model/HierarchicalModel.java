// Stand-in for Minecraft's HierarchicalModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();

    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        m_142109_().m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }

    protected void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        if (!state.isStarted()) return;
        float seconds = state.getElapsedSeconds(ageInTicks, speed);
        if (definition.looping()) seconds %= definition.lengthInSeconds();
        float time = seconds;
        definition.boneAnimations().forEach((bone, channels) -> m_142109_().getAnyDescendantWithName(bone)
                .ifPresent(part -> channels.forEach(channel -> channel.apply(part, time))));
    }
}
