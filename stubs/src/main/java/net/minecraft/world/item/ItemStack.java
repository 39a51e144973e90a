// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack of(CompoundTag nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, nbt.getInt("Count"));
        if (nbt.m_128441_("tag")) stack.tag = nbt.m_128469_("tag").copy();
        return stack;
    }

    public CompoundTag save(CompoundTag nbt) {
        nbt.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        nbt.putByte("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.copy());
        return nbt;
    }

    /**
     * Gives null for an empty stack, unlike Minecraft, which gives the air item; callers that
     * compare items against null depend on this stub.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }
    public Item getItem() { return m_41720_(); }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int getCount() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    public UseAnim m_41780_() { return item.getUseAnimation(this); }
    public EquipmentSlot getEquipmentSlot() { return m_41619_() ? null : item.getEquipmentSlot(this); }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag getTag() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag getOrCreateTag() { return m_41784_(); }
    public CompoundTag m_41737_(String key) { return tag != null && tag.get(key) instanceof CompoundTag c ? c : null; }
    public void m_41700_(String key, Tag value) { m_41784_().m_128365_(key, value); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        // Tags count as equal when their text forms match, unlike Minecraft, which compares the
        // tags themselves for equality.
        return a.m_41720_() == b.m_41720_() && (a.tag == null ? b.tag == null : b.tag != null && a.tag.toString().equals(b.tag.toString()));
    }

    @Override public String toString() { return getCount() + " " + (m_41619_() ? "air" : ForgeRegistries.ITEMS.getKey(item)); }
}
