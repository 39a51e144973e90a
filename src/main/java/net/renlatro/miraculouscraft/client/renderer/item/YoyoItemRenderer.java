/*
 * Renders the yoyo item through GeckoLib's GeoItemRenderer, handing it a new YoyoItemModel for
 * each renderer instance.
 */
package net.renlatro.miraculouscraft.client.renderer.item;

import net.renlatro.miraculouscraft.client.model.YoyoItemModel;
import net.renlatro.miraculouscraft.item.custom.YoyoItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class YoyoItemRenderer extends GeoItemRenderer<YoyoItem> {
    public YoyoItemRenderer() {
        super(new YoyoItemModel());
    }
}
