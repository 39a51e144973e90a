// Stand-in for Minecraft's AnimationChannel.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    /**
     * In this stub the channel samples its own keyframes, while in Minecraft the sampling is done
     * by KeyframeAnimations.
     */
    public void apply(ModelPart part, float time) {
        int next = 0;
        while (next < keyframes.length - 1 && keyframes[next].timestamp() < time) next++;
        int current = Math.max(0, next - 1);
        float span = keyframes[next].timestamp() - keyframes[current].timestamp();
        float alpha = span > 0 ? Math.min(1, Math.max(0, (time - keyframes[current].timestamp()) / span)) : 0;
        target.apply(part, keyframes[next].interpolation().apply(keyframes, current, next, alpha));
    }

    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f apply(Keyframe[] keyframes, int current, int next, float alpha);
    }

    /**
     * Only position and rotation targets are offered here, while Minecraft also has a scale
     * target.
     */
    public static class Targets {
        public static final Target f_232250_ = ModelPart::offsetPos;
        public static final Target f_232251_ = ModelPart::offsetRotation;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (frames, current, next, alpha) ->
                new Vector3f(frames[current].target()).lerp(frames[next].target(), alpha);

        public static final Interpolation f_232230_ = (frames, current, next, alpha) -> {
            Vector3f p0 = frames[Math.max(0, current - 1)].target(), p1 = frames[current].target();
            Vector3f p2 = frames[next].target(), p3 = frames[Math.min(frames.length - 1, next + 1)].target();
            return new Vector3f(spline(alpha, p0.x, p1.x, p2.x, p3.x), spline(alpha, p0.y, p1.y, p2.y, p3.y), spline(alpha, p0.z, p1.z, p2.z, p3.z));
        };

        private static float spline(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
