// Stand-in for Blaze3D's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import standin.DrawLog;

/**
 * Only appends a text line for each call to DrawLog, unlike Blaze3D, which changes the shader,
 * color or texture used for drawing.
 */
public class RenderSystem {
    public static void m_157427_(Supplier<String> shader) { DrawLog.add("shader " + shader.get()); }
    public static void m_157429_(float red, float green, float blue, float alpha) { DrawLog.add("color " + red + " " + green + " " + blue + " " + alpha); }
    public static void m_157456_(int unit, ResourceLocation texture) { DrawLog.add("texture " + texture); }
}
