// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/**
 * Both results come from the local player rather than camera state, and the near plane ignores
 * field of view and aspect ratio.
 */
public class Camera {
    public NearPlane m_167684_() {
        var player = Minecraft.m_91087_().f_91074_;
        Vec3 forward = player.m_20252_(1.0F);
        Vec3 left = new Vec3(forward.f_82481_, 0, -forward.f_82479_).m_82541_();
        Vec3 up = new Vec3(forward.f_82480_ * left.f_82481_, forward.f_82481_ * left.f_82479_ - forward.f_82479_ * left.f_82481_, -forward.f_82480_ * left.f_82479_);
        return new NearPlane(forward.m_82490_(0.05), left.m_82490_(0.05), up.m_82490_(0.05));
    }

    public Vec3 getPosition() {
        var player = Minecraft.m_91087_().f_91074_;
        return new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_());
    }

    public record NearPlane(Vec3 forward, Vec3 left, Vec3 up) {
        public Vec3 m_167695_(float leftScale, float upScale) { return forward.m_82549_(up.m_82490_(upScale)).m_82546_(left.m_82490_(leftScale)); }
    }
}
