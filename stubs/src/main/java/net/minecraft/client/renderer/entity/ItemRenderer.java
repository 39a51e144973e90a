// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import standin.DrawLog;

public class ItemRenderer {
    public void renderStatic(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transform, boolean leftHand, PoseStack poseStack,
                             MultiBufferSource buffer, Level level, int light, int overlay, int seed) {
        DrawLog.add("item " + stack + " " + transform);
        // Uses any custom renderer directly; Minecraft calls it only when the item's model asks
        // for one.
        BlockEntityWithoutLevelRenderer renderer = IClientItemExtensions.of(stack).getCustomRenderer();
        if (renderer != null) renderer.renderByItem(stack, transform, poseStack, buffer, light, overlay);
    }
}
