// Stand-in for Minecraft's Advancement.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Criteria are a list of names here, unlike Minecraft's map.
 */
public record Advancement(ResourceLocation getId, List<String> getCriteria) {
}
