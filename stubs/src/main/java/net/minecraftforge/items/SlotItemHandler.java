// Stand-in for Forge's SlotItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        // Forge passes an empty container to Slot, not null.
        super(null, index, x, y);
        this.itemHandler = itemHandler;
    }

    public ItemStack m_7993_() { return itemHandler.getStackInSlot(slot); }
    public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(slot, stack); }
    public boolean m_5857_(ItemStack stack) { return itemHandler.isItemValid(slot, stack); }
    public int getMaxStackSize(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(slot), stack.getMaxStackSize()); }
    public void m_6654_() {}
}
