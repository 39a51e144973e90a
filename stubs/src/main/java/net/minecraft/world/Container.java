// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);

    default void setChanged() {}
    default void m_5856_(Player player) {}
    default void m_5785_(Player player) {}
    /**
     * Defaults to true here; Minecraft leaves this method abstract.
     */
    default boolean m_6542_(Player player) { return true; }
}
