package net.renlatro.miraculouscraft.item.custom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Worn in the slot it is made with, like armour, without being an armour item.
 */
public class EarringsItem extends Item {
    private final EquipmentSlot slot;

    public EarringsItem(EquipmentSlot slot, Properties pProperties) {
        super(pProperties);
        this.slot = slot;
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return slot;
    }
}
