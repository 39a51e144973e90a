// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public Tag get(String key) { return tags.get(key); }
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void putString(String key, String value) { tags.put(key, new StringTag(value)); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag((byte) 3, value)); }
    public void putByte(String key, byte value) { tags.put(key, new IntTag((byte) 1, value)); }
    public void m_128379_(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
    /**
     * Stores the UUID as a string, while Minecraft stores it as an int array.
     */
    public void m_128362_(String key, UUID value) { putString(key, value.toString()); }
    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public int getInt(String key) { return tags.get(key) instanceof IntTag i ? i.value() : 0; }
    public boolean m_128471_(String key) { return getInt(key) != 0; }
    public UUID m_128342_(String key) { return UUID.fromString(getString(key)); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    /**
     * Gives Java map text like {a=1}, not Minecraft's SNBT {a:1}.
     */
    public String getAsString() { return tags.toString(); }
    @Override public String toString() { return getAsString(); }
}
