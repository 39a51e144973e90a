/*
 * One mutable static int, starting at zero, shared process-wide.
 */
package net.renlatro.miraculouscraft.debug;

public class ArmTestValues {
    public static int i = 0;
}
