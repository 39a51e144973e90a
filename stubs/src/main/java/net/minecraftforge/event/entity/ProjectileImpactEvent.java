// Stand-in for Forge's ProjectileImpactEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

public class ProjectileImpactEvent extends EntityEvent {
    /**
     * ray is dropped; Forge keeps it.
     */
    public ProjectileImpactEvent(Projectile projectile, HitResult ray) { super(projectile); }
}
