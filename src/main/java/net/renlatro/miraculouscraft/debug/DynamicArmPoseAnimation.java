/*
 * Keeps one arm's rotation tied to the player's pitch and yaw for the player-animator library.
 * isActive always reports true, so the layer never switches itself off. get3DTransform replaces
 * only the ROTATION of the arm picked at construction and returns the value it was given for every
 * other part and transform type.
 */
package net.renlatro.miraculouscraft.debug;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.firstPerson.FirstPersonConfiguration;
import dev.kosmx.playerAnim.api.firstPerson.FirstPersonMode;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.core.util.Vec3f;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class DynamicArmPoseAnimation implements IAnimation {

    private final boolean isLeftArm;

    public DynamicArmPoseAnimation(boolean isLeftArm) {
        this.isLeftArm = isLeftArm;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public @NotNull Vec3f get3DTransform(@NotNull String modelName, @NotNull TransformType type, float tickDelta, @NotNull Vec3f value0) {
        String target = isLeftArm ? "leftArm" : "rightArm";

        if (!modelName.equals(target)) return value0;
        if (type != TransformType.ROTATION) return value0;

        // The player is read anew on every call, so the rotation follows its current angles; with
        // no player, nothing is overridden.
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return value0;

        float yaw = player.f_20885_;
        float bodyYaw = player.f_20883_;

        // Calcul du pitch en radians
        float pitchToUse = -(float)Math.PI / 2 + (float) Math.toRadians(player.m_146909_());

        // Yaw relatif au corps, limité à ±45°
        float yawDiff = Mth.m_14177_(yaw - bodyYaw);
        yawDiff = Mth.m_14036_(yawDiff, -45f, 45f);

        // Example: pitch 30 gives -π/2 + 0.524 ≈ -1.047 rad, and a yaw gap of 60 is cut to 45,
        // giving 0.785 rad.
        float yawRad = (float)Math.toRadians(yawDiff);
        return new Vec3f(pitchToUse, yawRad, 0f);
    }

    @Override
    public void setupAnim(float v) {};

    @Override
    public @NotNull FirstPersonMode getFirstPersonMode(float v) {
        return FirstPersonMode.THIRD_PERSON_MODEL;
    }

    @Override
    public @NotNull FirstPersonConfiguration getFirstPersonConfiguration(float v) {
        return new FirstPersonConfiguration();
    }
}
