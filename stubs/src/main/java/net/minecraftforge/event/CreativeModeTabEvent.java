// Stand-in for Forge's CreativeModeTabEvent.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class CreativeModeTabEvent extends Event {
    public static class Register extends CreativeModeTabEvent {
        private final List<CreativeModeTab> tabs;

        public Register(List<CreativeModeTab> tabs) { this.tabs = tabs; }

        public CreativeModeTab registerCreativeModeTab(ResourceLocation name, Consumer<CreativeModeTab.Builder> configurator) {
            CreativeModeTab.Builder builder = new CreativeModeTab.Builder(name);
            configurator.accept(builder);
            CreativeModeTab tab = builder.m_257652_();
            tabs.add(tab);
            return tab;
        }
    }

    public static class BuildContents extends CreativeModeTabEvent {
        private final CreativeModeTab tab;

        public BuildContents(CreativeModeTab tab) { this.tab = tab; }

        public CreativeModeTab getTab() { return tab; }
        /**
         * Records no tab visibility, unlike Forge's event, which by default also lists the item in
         * the search tab.
         */
        public void accept(Supplier<? extends ItemLike> item) { tab.getDisplayItems().add(new ItemStack(item.get())); }
    }
}
