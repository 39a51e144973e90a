// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = Arrays.asList(new ItemStack[36]);
    public final List<ItemStack> f_35975_ = Arrays.asList(new ItemStack[4]);
    public final List<ItemStack> f_35976_ = Arrays.asList(new ItemStack[1]);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
        for (List<ItemStack> list : List.of(f_35974_, f_35975_, f_35976_)) list.replaceAll(s -> ItemStack.f_41583_);
    }

    public int m_6643_() { return 41; }
    public ItemStack getArmor(int slot) { return f_35975_.get(slot); }
    public ItemStack getSelected() { return f_35974_.get(f_35977_); }
    public ItemStack getItem(int slot) { return list(slot).get(index(slot)); }
    public void setItem(int slot, ItemStack stack) { list(slot).set(index(slot), stack); }
    private List<ItemStack> list(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    /**
     * Merges into matching main-inventory stacks in slot order, then puts the whole rest into the
     * first empty slot with no stack-size cap; Minecraft checks the selected and offhand slots
     * first and splits by max stack size.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack here = f_35974_.get(i);
            if (!here.m_41619_() && ItemStack.isSameItemSameTags(here, stack)) {
                int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
                here.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }
}
