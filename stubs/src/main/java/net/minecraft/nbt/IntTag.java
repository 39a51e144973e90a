// Stand-in for Minecraft's IntTag and ByteTag.
package net.minecraft.nbt;

public record IntTag(byte getId, int value) implements Tag {
    public Tag copy() { return this; }
    public String getAsString() { return String.valueOf(value); }
    @Override public String toString() { return getAsString(); }
}
