// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    /**
     * Both arguments are ignored and the goal does nothing here, unlike Minecraft, where the mob
     * wanders by flying.
     */
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {}
}
