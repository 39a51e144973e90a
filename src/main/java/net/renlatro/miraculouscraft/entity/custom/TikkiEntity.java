/*
 * A tamable mob that moves by flight: the constructor installs a FlyingMoveControl, m_6037_
 * supplies a FlyingPathNavigation, and m_8099_ registers three goals. After super, each m_8119_
 * call drives an idle AnimationState from a countdown when the level's m_5776_() is true.
 * m_142606_ always produces a fresh TIKKI entity as offspring.
 */
package net.renlatro.miraculouscraft.entity.custom;

import net.renlatro.miraculouscraft.entity.ModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TikkiEntity extends TamableAnimal {
    public float flap;
    public float flapSpeed;
    public float oFlapSpeed;
    public float oFlap;
    private float flapping = 1.0F;

    public TikkiEntity(EntityType<? extends TikkiEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_21530_();

        // Replaces the move control that super set up; FlyingMoveControl takes the 10 as its
        // maximum turn and the false as its hover-in-place flag.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
    }

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Counts calls down to the next restart of the idle animation; any negative value is
     * overwritten with 0 in the same call, so it never stays below 0.
     */
    private int idleAnimationTimeOut = 0;


    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.m_5776_()) {
            setupAnimationState();
        }
    }
    /**
     * Restarts the idle animation at f_19797_ once the countdown runs out while m_20096_() is
     * true. It is set to 40 and decremented to 0 over the next 40 calls, so it restarts every 41
     * calls while m_20096_() holds. When m_20096_() is false, the animation is stopped and the
     * countdown forced to 0, so the first call with m_20096_() true again restarts it at once.
     */
    private void setupAnimationState() {
        if (this.idleAnimationTimeOut <= 0 && this.m_20096_()) {
            this.idleAnimationTimeOut = 40;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeOut;
        }
        if (!this.m_20096_()) {
            this.idleAnimationTimeOut = 0;
            this.idleAnimationState.m_216973_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return false;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    @Override
    protected void m_8099_() {
        // Goals with lower numbers take priority when they compete: FloatGoal first, then looking
        // at players within 3.0, then random flight at speed 1.0.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 3.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
    }

    @Override
    protected PathNavigation m_6037_(Level pLevel) {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, pLevel);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        return flyingpathnavigation;
    }


    public static AttributeSupplier createAttributes() {
        return Animal.m_21183_().m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22280_, 0.3D).m_22265_();

    }

    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // The partner argument is ignored; the child is a new TIKKI created in the given level.
        return ModEntities.TIKKI.get().m_20615_(serverLevel);
    }


}
