// Stand-in for GeckoLib's GeoItemRenderer.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import standin.DrawLog;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

    /**
     * Draws nothing: transform, pose stack, buffers, light and overlay are ignored, and one
     * draw-log entry naming model and texture takes the place of the render.
     */
    @SuppressWarnings("unchecked")
    public void renderByItem(ItemStack stack, ItemTransforms.TransformType transform, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        T animatable = (T) stack.m_41720_();
        // Both JSON files are read from the classpath on every call; a missing one throws
        // IllegalStateException.
        Set<String> animations = read(model.getAnimationResource(animatable)).getAsJsonObject("animations").keySet();
        read(model.getModelResource(animatable));
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManager().getAnimationControllers().values()) {
            controller.process();
            RawAnimation current = controller.getCurrentRawAnimation();
            if (current == null || controller.getAnimationState() == AnimationController.State.STOPPED) continue;
            for (RawAnimation.Stage stage : current.getAnimationStages()) {
                if (!animations.contains(stage.animationName())) throw new IllegalStateException("No animation " + stage.animationName() + " in " + model.getAnimationResource(animatable));
            }
        }
        DrawLog.add("geo " + model.getModelResource(animatable) + " " + model.getTextureResource(animatable));
    }

    private static JsonObject read(ResourceLocation resource) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + resource.getNamespace() + "/" + resource.getPath())) {
            if (in == null) throw new IllegalStateException("Missing resource " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
