// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;
    private State state = State.STOPPED;

    /**
     * transitionTicks is ignored; GeckoLib blends into a new animation over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
    public State getAnimationState() { return state; }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
        state = State.RUNNING;
    }

    public void process() {
        if (handler.handle(new AnimationState<>(animatable, this)) == PlayState.STOP) state = State.STOPPED;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        /**
         * GeckoLib also has TRANSITIONING and PAUSED.
         */
        RUNNING, STOPPED
    }
}
