// Stand-in for the player-animation library's ModifierLayer.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;

/**
 * Passes each call straight to the one held animation, while the library's ModifierLayer also runs
 * it through its modifiers.
 */
public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private T animation;

    public T getAnimation() { return animation; }
    public void setAnimation(T animation) { this.animation = animation; }
    public boolean isActive() { return animation != null && animation.isActive(); }
    public void setupAnim(float tickDelta) { if (animation != null) animation.setupAnim(tickDelta); }

    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        return isActive() ? animation.get3DTransform(modelName, type, tickDelta, value0) : value0;
    }
}
