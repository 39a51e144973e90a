// Stand-in for Minecraft's Item, with Forge's item extensions.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final boolean fireResistant;
    private IClientItemExtensions renderProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.fireResistant = properties.fireResistant;
    }

    public Item m_5456_() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public boolean isFireResistant() { return fireResistant; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always passes, unlike Minecraft, where using an edible item starts eating it.
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public IClientItemExtensions getRenderPropertiesInternal() {
        if (renderProperties == null) {
            renderProperties = IClientItemExtensions.DEFAULT;
            initializeClient(extensions -> renderProperties = extensions);
        }
        return renderProperties;
    }

    public static class Properties {
        int maxStackSize = 64;
        boolean fireResistant;

        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
    }
}
