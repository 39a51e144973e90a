/*
 * Builds the container menu for a miracle box. It holds one item-handler slot from the block
 * entity, limited to the earrings item, followed by 27 main-inventory slots and then 9 hotbar
 * slots from the player. The buffer constructor resolves the block entity from a value read from
 * extraData and pairs it with a fresh 19-slot SimpleContainer. That container adds no slots; it is
 * consulted in m_6875_ and told of the player through m_5856_ and m_5785_. m_7648_ relies on the
 * box slots coming before the player slots.
 */
package net.renlatro.miraculouscraft.screen.miraclebox;

import net.renlatro.miraculouscraft.block.entity.MiracleBoxEntity;
import net.renlatro.miraculouscraft.item.ModItems;
import net.renlatro.miraculouscraft.screen.ModMenuType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class MiracleBoxMenu extends AbstractContainerMenu {
    public final MiracleBoxEntity blockEntity;
    private final Container container;

    public MiracleBoxMenu(int id, Inventory inv, FriendlyByteBuf extraData ) {
        this(id, inv, new SimpleContainer(19), inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()));
    }

    public MiracleBoxMenu(int id, Inventory inv, Container container, BlockEntity blockEntity) {
        super(ModMenuType.MIRACLE_BOX_MENU.get(), id);
        m_38869_(container, 19);

        // Throws ClassCastException if the block entity is not a MiracleBoxEntity; a null one
        // passes the cast but fails at the getCapability call below.
        this.blockEntity = (MiracleBoxEntity) blockEntity;
        this.container = container;

        container.m_5856_(inv.f_35978_);

        // If the capability is absent, no box slot is added, which is why m_7648_ derives the box
        // slot count from the slot list instead of assuming one.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
            this.m_38897_(new SlotItemHandler(itemHandler, 0, 226, 59){
                @Override
                public boolean m_5857_(@NotNull ItemStack stack) {
                    return (ModItems.EARRINGS.get() == stack.m_41720_());
                }
            });
        });

        for(int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9 to 35 make up the three main rows; row 0, col 0 is index 9
                // at (-152, 52), and each step is 18 pixels.
                this.m_38897_(new Slot(inv, col + (row + 1) * 9, -152 + col * 18, 52 + row * 18));
            }
        }

        for(int col = 0; col < 9; ++col) {
            // The hotbar, indices 0 to 8, gets its own row at y 110 and is added last, so it fills
            // the final nine menu slots.
            this.m_38897_(new Slot(inv, col, -152 + col * 18, 110));
        }
    }

    @Override
    public boolean m_6875_ (Player pPlayer){
        return container.m_6542_(pPlayer);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            // The box slots come before the 36 player slots. Box indices move toward the player
            // slots, and player indices move into the box slots.
            int boxSlots = f_38839_.size() - 36;
            if (index < boxSlots) {
                // On a failed move an empty stack is returned at once, and the source slot is left
                // unchanged.
                if (!m_38903_(stack, boxSlots, f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!m_38903_(stack, 0, boxSlots, false)) {
                return ItemStack.f_41583_;
            }

            // A fully moved stack leaves its slot set to empty; a partial move keeps the remainder
            // in place and calls m_6654_ on the slot.
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return result;
    }

    @Override
    public void m_6877_(Player pPlayer) {
        super.m_6877_(pPlayer);
        // The container is notified after the inherited handling, matching the m_5856_ call made
        // in the constructor.
        this.container.m_5785_(pPlayer);
    }

}
