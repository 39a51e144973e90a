// Stand-in for Blaze3D's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85836_() { poses.push(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); }
    public void m_85849_() { poses.pop(); }
    public Pose m_85850_() { return last(); }
    private Pose last() { return poses.peek(); }
    public void m_85837_(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }

    /**
     * The normal matrix is scaled by the same factors as the pose, unlike Minecraft, which scales
     * it by normalised inverse factors.
     */
    public void m_85841_(float x, float y, float z) {
        last().pose.scale(x, y, z);
        last().normal.scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        last().pose.rotate(rotation);
        last().normal.rotate(rotation);
    }

    public record Pose(Matrix4f pose, Matrix3f normal) {
        public Matrix4f m_252922_() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
