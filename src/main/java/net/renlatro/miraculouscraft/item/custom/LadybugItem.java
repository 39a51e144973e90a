/*
 * Suit items that each carry a fixed equipment slot. Each of the three nested subclasses fixes one
 * slot (head, chest or legs), so callers create a piece without naming a slot, and
 * getEquipmentSlot reports that slot for every stack of the item.
 */
package net.renlatro.miraculouscraft.item.custom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The ladybug suit pieces, each worn in the slot it is made for and stacking to 1.
 */
public class LadybugItem extends Item {
    private final EquipmentSlot slot;

    public LadybugItem(EquipmentSlot slot) {
        // Each piece builds its own properties here, so a subclass cannot pass other settings.
        super(new Item.Properties().m_41487_(1));
        this.slot = slot;
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        // The stack is not consulted, so every stack of one item reports the same slot.
        return slot;
    }

    public static class Helmet extends LadybugItem {
        public Helmet() {
            super(EquipmentSlot.HEAD);
        }
    }

    public static class Chestplate extends LadybugItem {
        public Chestplate() {
            super(EquipmentSlot.CHEST);
        }
    }

    public static class Leggings extends LadybugItem {
        public Leggings() {
            super(EquipmentSlot.LEGS);
        }
    }
}
