// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }
    public byte getId() { return 8; }
    public Tag copy() { return this; }
    public String getAsString() { return value; }
    /**
     * Quotes without escaping, unlike Minecraft's SNBT text.
     */
    @Override public String toString() { return '"' + value + '"'; }
}
