// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Only animatable and controller; GeckoLib's state also carries partial tick and movement values.
 */
public record AnimationState<T extends GeoAnimatable>(T getAnimatable, AnimationController<T> getController) {
}
