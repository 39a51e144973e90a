// Stand-in for Forge's RenderArmEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.eventbus.api.Event;

public class RenderArmEvent extends Event {
    /**
     * Both arguments are dropped; Forge exposes them.
     */
    public RenderArmEvent(AbstractClientPlayer player, HumanoidArm arm) {}
}
