// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }
    public byte getElementType() { return isEmpty() ? 0 : get(0).getId(); }
    public String m_128778_(int i) { return i < size() && get(i) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * Uses Java list text such as [1, 2], not Minecraft's SNBT.
     */
    public String getAsString() { return toString(); }

    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.copy()));
        return copy;
    }
}
