/*
 * Exercises the Miracle Box on a fresh host per test: the creative tab, opening the menu and
 * screen by use, breaking and re-placing with contents kept, the NBT round trip of the block
 * entity's slots, the menu's slot rules and shift-click moves, and the earrings' head slot and
 * item property. Tests place the box at the shared pos field. The handler helper reads the block
 * entity's item capability, and some tests cast it to ItemStackHandler to seed slots directly.
 */
package net.renlatro.miraculouscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.renlatro.miraculouscraft.block.ModBlocks;
import net.renlatro.miraculouscraft.block.entity.MiracleBoxEntity;
import net.renlatro.miraculouscraft.item.ModCreativeModeTab;
import net.renlatro.miraculouscraft.item.ModItems;
import net.renlatro.miraculouscraft.screen.miraclebox.MiracleBoxMenu;
import net.renlatro.miraculouscraft.screen.miraclebox.MiracleBoxScreen;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.DrawLog;
import standin.Host;

class MiracleBoxTest {
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Builds a new single-earrings stack on each call, so no test shares one stack object between
     * slots.
     */
    private static ItemStack earrings() { return new ItemStack(ModItems.EARRINGS.get()); }

    /**
     * Fetches the item-handler capability of the block entity at pos through a one-element array,
     * because the lambda cannot assign a local. It returns null when the capability is absent.
     */
    private static IItemHandler handler(Host host, BlockPos pos) {
        IItemHandler[] found = new IItemHandler[1];
        host.level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> found[0] = h);
        return found[0];
    }

    @Test
    void theCreativeTabListsTheModsItems() throws Exception {
        Host.start();
        assertEquals("Miraculous Tab", ModCreativeModeTab.MIRACULOUSCRAFT_TAB.getDisplayName().getString());
        assertEquals(ModItems.EARRINGS.get(), ModCreativeModeTab.MIRACULOUSCRAFT_TAB.getIconItem().m_41720_());
        // The tab's display items must match the whole item registry key for key and in the same
        // order, so every registered item shows in the tab.
        assertEquals(List.copyOf(ForgeRegistries.ITEMS.getKeys()), ModCreativeModeTab.MIRACULOUSCRAFT_TAB.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_())).toList());
    }

    @Test
    void usingTheBoxOnTheServerOpensItsMenuAndScreen() throws Exception {
        Host host = Host.start();
        host.placeBlock(host.player, pos, new ItemStack(ModBlocks.MIRACLE_BOX.get()));
        // Using the box through a client copy of the player returns SUCCESS but opens no screen;
        // only the server-side use below opens it, and that use returns CONSUME.
        assertEquals(InteractionResult.SUCCESS, host.useBlock(host.clientCopy(host.player), pos));
        assertNull(host.client.screen);
        assertEquals(InteractionResult.CONSUME, host.useBlock(host.player, pos));
        assertInstanceOf(MiracleBoxMenu.class, host.player.containerMenu);
        MiracleBoxScreen screen = assertInstanceOf(MiracleBoxScreen.class, host.client.screen);
        host.renderFrame();
        // The expected blit positions derive from the screen size. With width 400 and height 300,
        // the box texture lands at x = 400 - 100 - 112 = 188, y = (300 - 224) / 2 = 38, and the
        // inventory texture at x = 100 - 88 = 12, y = (300 - 101) / 2 = 99.
        int width = screen.f_96543_, height = screen.f_96544_;
        assertTrue(DrawLog.entries().containsAll(List.of("texture miraculouscraft:textures/gui/miracle_box/miracle_box.png",
                "blit " + (width - width / 4 - 112) + " " + (height - 224) / 2 + " 224 224", "texture miraculouscraft:textures/gui/miracle_box/inventory.png",
                "blit " + (width / 4 - 88) + " " + (height - 101) / 2 + " 176 101", "text " + Component.m_237115_("container.miraculouscraft.miracle_box").getString() + " 10000.0 6.0 404040")));
        // Only the start of the inventory label entry, meaning its text and position, is matched,
        // so whatever follows it in the entry is not checked.
        assertTrue(DrawLog.entries().stream().anyMatch(e -> e.startsWith("text Inventory -153.0 41.0")));
    }

    @Test
    void aBrokenBoxDropsItselfWithItsContentsAndPlacingItPutsThemBack() throws Exception {
        Host host = Host.start();
        host.placeBlock(host.player, pos, new ItemStack(ModBlocks.MIRACLE_BOX.get()));
        ((net.minecraftforge.items.ItemStackHandler) handler(host, pos)).setStackInSlot(0, earrings());
        host.breakBlock(host.player, pos);
        assertNull(host.level.m_7702_(pos));
        List<ItemEntity> drops = host.level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
        // Breaking must leave exactly one item entity holding a single box, with the contents kept
        // under its BlockEntityTag Inventory entry instead of being dropped separately.
        assertEquals(1, drops.size());
        ItemStack dropped = drops.get(0).getItem();
        assertEquals(1, dropped.getCount());
        assertTrue(dropped.m_41737_("BlockEntityTag").m_128441_("Inventory"));
        BlockPos elsewhere = pos.m_6630_(5);
        // Placing the dropped stack at another position must put the earrings back into slot 0 of
        // the new block entity.
        host.placeBlock(host.player, elsewhere, dropped);
        assertEquals(ModItems.EARRINGS.get(), handler(host, elsewhere).getStackInSlot(0).m_41720_());
    }

    @Test
    void theBlockEntitySavesItsNineteenSlotsAndLoadsThemBack() throws Exception {
        Host host = Host.start();
        host.placeBlock(host.player, pos, new ItemStack(ModBlocks.MIRACLE_BOX.get()));
        ((net.minecraftforge.items.ItemStackHandler) handler(host, pos)).setStackInSlot(18, earrings());
        CompoundTag saved = host.level.m_7702_(pos).saveWithoutMetadata();
        assertEquals(19, saved.m_128469_("inventory").getInt("Size"));
        MiracleBoxEntity loaded = new MiracleBoxEntity(pos, ModBlocks.MIRACLE_BOX.get().defaultBlockState());
        // The loaded entity gets onLoad before its capability is read, and only then is slot 18
        // expected to hold the earrings.
        loaded.m_142466_(saved);
        loaded.onLoad();
        IItemHandler[] found = new IItemHandler[1];
        loaded.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> found[0] = h);
        assertEquals(ModItems.EARRINGS.get(), found[0].getStackInSlot(18).m_41720_());
    }

    @Test
    void theMenuSlotTakesOnlyEarringsAndShiftClickMovesBetweenBoxAndPlayer() throws Exception {
        Host host = Host.start();
        host.placeBlock(host.player, pos, new ItemStack(ModBlocks.MIRACLE_BOX.get()));
        host.useBlock(host.player, pos);
        MiracleBoxMenu menu = (MiracleBoxMenu) host.player.containerMenu;
        // Traced through the moves below, menu index 0 is the box slot, index 1 holds inventory
        // slot 9, index 2 holds slot 10, and index 28 holds slot 0.
        assertEquals(37, menu.f_38839_.size());
        Slot box = menu.f_38839_.get(0);
        // The box slot accepts earrings and refuses a yoyo.
        assertTrue(box.m_5857_(earrings()) && !box.m_5857_(new ItemStack(ModItems.YOYO.get())));
        host.player.m_150109_().f_35974_.set(0, earrings());
        // Shift-clicking index 28 moves the earrings from inventory slot 0 into the box and
        // returns the moved stack; shift-clicking index 0 sends them back and leaves the box slot
        // empty.
        assertEquals(ModItems.EARRINGS.get(), menu.m_7648_(host.player, 28).m_41720_());
        assertEquals(ModItems.EARRINGS.get(), handler(host, pos).getStackInSlot(0).m_41720_());
        assertEquals(ModItems.EARRINGS.get(), menu.m_7648_(host.player, 0).m_41720_());
        assertTrue(handler(host, pos).getStackInSlot(0).m_41619_());
        host.player.m_150109_().f_35974_.set(9, new ItemStack(ModItems.YOYO.get()));
        // The box refuses the yoyo sitting in inventory slot 9, so nothing moves and an empty
        // stack comes back.
        assertTrue(menu.m_7648_(host.player, 1).m_41619_(), "the first inventory row moves only into the box");
        host.player.m_150109_().f_35974_.set(10, earrings());
        // Earrings in inventory slot 10 (menu index 2) are moved into the box slot.
        menu.m_7648_(host.player, 2);
        assertEquals(ModItems.EARRINGS.get(), handler(host, pos).getStackInSlot(0).m_41720_());
        // With every inventory slot holding a yoyo and the box refusing yoyos, shift-clicking
        // index 28 moves nothing.
        host.player.m_150109_().f_35974_.replaceAll(s -> new ItemStack(ModItems.YOYO.get()));
        assertTrue(menu.m_7648_(host.player, 28).m_41619_());
    }

    @Test
    void earringsAreWornOnTheHeadAndReportTheirNoActivatedProperty() throws Exception {
        Host host = Host.start();
        // Wearing earrings places them in the head armour slot.
        host.wear(host.player, earrings());
        assertEquals(ModItems.EARRINGS.get(), host.player.m_150109_().getArmor(EquipmentSlot.HEAD.getIndex()).m_41720_());
        ItemStack stack = earrings();
        // The noactivated property reads 1.0 for a stack tagged noActivated = 1 when a player is
        // passed, and 0.0 when the entity argument is null.
        stack.m_41784_().m_128405_("noActivated", 1);
        var property = ItemProperties.getProperty(ModItems.EARRINGS.get(), new ResourceLocation("miraculouscraft", "noactivated"));
        assertEquals(1.0F, property.call(stack, host.client.f_91073_, host.player, 0));
        assertEquals(0.0F, property.call(stack, host.client.f_91073_, null, 0));
    }
}
