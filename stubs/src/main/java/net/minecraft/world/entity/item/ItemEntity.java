// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        this.item = item;
        // The item starts with no motion, unlike Minecraft, where this constructor also gives it a
        // small random push and a random yaw.
        m_6034_(x, y, z);
    }

    protected void m_8097_() {}
    public ItemStack getItem() { return item; }
    public void m_32060_() { pickupDelay = 10; }
}
