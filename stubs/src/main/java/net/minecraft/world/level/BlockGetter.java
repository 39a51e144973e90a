// Stand-in for Minecraft's BlockGetter: only the type the shape query takes.
package net.minecraft.world.level;

public interface BlockGetter {
}
