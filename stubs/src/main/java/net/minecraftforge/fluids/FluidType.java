// Stand-in for Forge's FluidType: only the type the swim check takes.
package net.minecraftforge.fluids;

public class FluidType {
}
