// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected MoveControl f_21342_ = new MoveControl(this);
    private final PathNavigation navigation;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = m_6037_(level);
        // A null level throws here, unlike Minecraft's Mob, which skips goal registration when the
        // level is null.
        if (!level.m_5776_()) m_8099_();
    }

    protected void m_8099_() {}
    protected abstract PathNavigation m_6037_(Level level);
    public PathNavigation getNavigation() { return navigation; }
    public GoalSelector getGoalSelector() { return f_21345_; }
    public void m_21530_() { persistenceRequired = true; }
}
