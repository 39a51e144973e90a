package net.renlatro.miraculouscraft.item.custom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/**
 * The ladybug suit pieces. All share one material, whose name picks the armour layer textures.
 */
public class LadybugItem extends ArmorItem {
    private static final ArmorMaterial LADYBUG = new ArmorMaterial() {
        @Override
        public String getName() {
            return "miraculouscraft:ladybug";
        }
    };

    public LadybugItem(EquipmentSlot slot) {
        super(LADYBUG, slot, new Item.Properties());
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
