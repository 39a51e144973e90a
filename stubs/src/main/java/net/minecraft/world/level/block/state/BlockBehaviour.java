// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final Material material;

    protected BlockBehaviour(Properties properties) { this.material = properties.material; }

    public static class Properties {
        final Material material;

        private Properties(Material material) { this.material = material; }

        /**
         * Minecraft also sets the material's map colour here; only the material is kept.
         */
        public static Properties of(Material material) { return new Properties(material); }
    }
}
