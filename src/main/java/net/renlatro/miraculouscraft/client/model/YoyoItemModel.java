/*
 * Points GeckoLib at fixed model, texture and animation files for the yoyo item. Each getter
 * ignores its argument and returns the same "yoyo_closed" resource, so every yoyo looks and
 * animates alike.
 */
package net.renlatro.miraculouscraft.client.model;

import net.renlatro.miraculouscraft.item.custom.YoyoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YoyoItemModel extends GeoModel<YoyoItem> {
    @Override
    public ResourceLocation getModelResource(YoyoItem object) {
        return new ResourceLocation("miraculouscraft", "geo/yoyo_closed.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(YoyoItem object) {
        return new ResourceLocation("miraculouscraft", "textures/item/yoyo_closed.png");
    }

    @Override
    public ResourceLocation getAnimationResource(YoyoItem animatable) {
        return new ResourceLocation("miraculouscraft", "animations/yoyo_closed.animation.json");
    }

}
