// Stand-in for Forge's ForgeHooksClient.
package net.minecraftforge.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    public static boolean renderSpecificFirstPersonArm(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player, HumanoidArm arm) {
        // Pose stack, buffer and light don't reach the event, unlike Forge.
        return MinecraftForge.EVENT_BUS.post(new RenderArmEvent(player, arm));
    }
}
