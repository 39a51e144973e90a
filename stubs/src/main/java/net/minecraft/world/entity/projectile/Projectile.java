// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity m_37282_() { return owner; }
    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) {}
    /**
     * The owner is not checked, unlike Minecraft, which also keeps a projectile from hitting its
     * owner before it has left it.
     */
    protected boolean m_5603_(Entity entity) { return !entity.m_5833_() && entity.m_6084_() && entity.m_6087_(); }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected static float m_37273_(float oldRot, float newRot) {
        while (newRot - oldRot < -180.0F) oldRot -= 360.0F;
        while (newRot - oldRot >= 180.0F) oldRot += 360.0F;
        return Mth.m_14179_(0.2F, oldRot, newRot);
    }
}
