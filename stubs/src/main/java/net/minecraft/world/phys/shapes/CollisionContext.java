// Stand-in for Minecraft's CollisionContext: only the type the shape query takes.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
