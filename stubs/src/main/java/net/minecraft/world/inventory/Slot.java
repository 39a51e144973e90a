// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    protected final int slot;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack m_7993_() { return container.getItem(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { container.setItem(slot, stack); m_6654_(); }
    public void m_6654_() { container.setChanged(); }
    public boolean m_5857_(ItemStack stack) { return true; }
    /**
     * Only the stack's own limit is used, unlike Minecraft, which also caps it by the limit of the
     * slot's container.
     */
    public int getMaxStackSize(ItemStack stack) { return stack.getMaxStackSize(); }
}
