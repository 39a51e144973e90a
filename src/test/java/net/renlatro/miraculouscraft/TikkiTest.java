/*
 * Checks the Tikki in three ways. On the server it checks the entity's attribute values, flying
 * navigation, goal list, refusal of damage and breeding. On the client level it checks when the
 * idle animation restarts and stops. It also checks the model's head clamping and arm pose and the
 * texture the renderer draws with. In the idle test, the box placed first gives the Tikki a block
 * to stand on at y 65, and moving it to y 70 lifts it into the air.
 */
package net.renlatro.miraculouscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.client.model.TikkiModel;
import net.renlatro.miraculouscraft.entity.ModEntities;
import net.renlatro.miraculouscraft.entity.custom.TikkiEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import org.junit.jupiter.api.Test;
import standin.DrawLog;
import standin.Host;

class TikkiTest {

    @Test
    void aTikkiHasItsAttributesFlyingNavigationAndGoalsRefusesDamageAndBreeds() throws Exception {
        Host host = Host.start();
        TikkiEntity tikki = ModEntities.TIKKI.get().m_20615_(host.level);
        // The five attribute values are read in the listed order and must equal 20.0, 16.0, 0.3,
        // 0.5 and 0.3.
        assertEquals(List.of(20.0, 16.0, 0.3, 0.5, 0.3), List.of(Attributes.f_22276_, Attributes.f_22277_, Attributes.f_22279_, Attributes.f_22282_, Attributes.f_22280_)
                .stream().map(tikki::getAttributeValue).toList());
        assertInstanceOf(FlyingPathNavigation.class, tikki.getNavigation());
        List<WrappedGoal> goals = tikki.getGoalSelector().getAvailableGoals();
        // The goals must sit at priorities 0, 1 and 2, in that order: floating, looking at
        // players, then random flight that avoids water.
        assertEquals(List.of(0, 1, 2), goals.stream().map(WrappedGoal::getPriority).toList());
        assertEquals(List.of(FloatGoal.class, LookAtPlayerGoal.class, WaterAvoidingRandomFlyingGoal.class), goals.stream().map(g -> g.getGoal().getClass()).toList());
        // A hurt of 5 generic damage is refused and health stays at the full 20.0.
        assertFalse(host.hurt(tikki, new DamageSource("generic"), 5));
        assertEquals(20.0F, tikki.m_21223_());
        // Called with the Tikki as its own partner, the call must return a new TikkiEntity.
        assertInstanceOf(TikkiEntity.class, tikki.m_142606_(host.level, tikki));
    }

    @Test
    void theIdleAnimationRestartsEvery41TicksOnTheGroundAndStopsInTheAir() throws Exception {
        Host host = Host.start();
        host.level.setBlock(new BlockPos(0, 64, 0), ModBlocks.MIRACLE_BOX.get().defaultBlockState());
        TikkiEntity tikki = ModEntities.TIKKI.get().m_20615_(host.client.f_91073_);
        tikki.m_6034_(0.5, 65, 0.5);
        host.client.f_91073_.m_7967_(tikki);
        // After forty-one ticks standing on the box, the idle state reads 2.0 seconds; one tick
        // later it has restarted and reads 0.0.
        for (int i = 0; i < 41; i++) host.tick();
        assertEquals(2.0F, tikki.idleAnimationState.getElapsedSeconds(41, 1));
        host.tick();
        assertEquals(0.0F, tikki.idleAnimationState.getElapsedSeconds(42, 1));
        // Raised to y 70 with nothing below, the next tick stops the idle state altogether.
        tikki.m_6034_(0.5, 70, 0.5);
        host.tick();
        assertFalse(tikki.idleAnimationState.isStarted());
    }

    @Test
    void theModelClampsTheHeadPlaysTheIdleAndTheRendererUsesTheTikkiTexture() throws Exception {
        Host host = Host.start();
        TikkiEntity tikki = ModEntities.TIKKI.get().m_20615_(host.client.f_91073_);
        // The idle state is started first so the model's setup plays it.
        tikki.idleAnimationState.m_216977_(0);
        ModelPart root = host.client.getEntityModels().m_171103_(TikkiModel.TIKKI_LAYER);
        TikkiModel<TikkiEntity> model = new TikkiModel<>(root);
        // Passing 90 and -60 as the last two arguments gives head rotations of 30 and -25 degrees,
        // so both values are clamped.
        model.m_6973_(tikki, 0, 0, 20, 90, -60);
        ModelPart body = root.m_171324_("Tikki").m_171324_("Body");
        assertEquals(List.of((float) Math.toRadians(30), (float) Math.toRadians(-25)), List.of(body.m_171324_("Head").f_104204_, body.m_171324_("Head").f_104203_));
        // Both arms end 30 degrees past a -0.2618 radian base, within a tolerance of 1e-4.
        assertEquals(-0.2618F + (float) Math.toRadians(30), body.m_171324_("LeftArm").f_104203_, 1e-4);
        assertEquals(-0.2618F + (float) Math.toRadians(30), body.m_171324_("RightArm").f_104203_, 1e-4);
        model.m_6973_(tikki, 0, 0, 20, -10, 60);
        // With -10 and 60, the first value passes through unchanged and the second is clamped to
        // 45 degrees.
        assertEquals(List.of((float) Math.toRadians(-10), (float) Math.toRadians(45)), List.of(body.m_171324_("Head").f_104204_, body.m_171324_("Head").f_104203_));
        host.renderEntity(tikki);
        // Rendering must log the cutout buffer with the Tikki texture, then the Tikki and Head
        // parts.
        assertTrue(DrawLog.entries().containsAll(List.of("buffer entity_cutout_no_cull miraculouscraft:textures/entity/tikki.png", "part Tikki", "part Head")));
    }
}
