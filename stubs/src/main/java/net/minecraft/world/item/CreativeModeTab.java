// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTab {
    private final ResourceLocation name;
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(ResourceLocation name, Component displayName, Supplier<ItemStack> iconGenerator) {
        this.name = name;
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
    }

    public ResourceLocation getName() { return name; }
    public Component getDisplayName() { return displayName; }
    /**
     * The supplier runs on every call, unlike Minecraft, which calls it once and keeps the stack.
     */
    public ItemStack getIconItem() { return iconGenerator.get(); }
    public List<ItemStack> getDisplayItems() { return displayItems; }

    public static class Builder {
        private final ResourceLocation name;
        private Component displayName = Component.m_237113_("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;

        public Builder(ResourceLocation name) { this.name = name; }

        public Builder m_257737_(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
        public Builder m_257941_(Component title) { displayName = title; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(name, displayName, iconGenerator); }
    }
}
