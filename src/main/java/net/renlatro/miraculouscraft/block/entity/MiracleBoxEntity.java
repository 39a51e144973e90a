/*
 * Holds a 19-slot item inventory for a MiracleBoxBlock and exposes it both as the Forge
 * item-handler capability and as a menu. Any slot change calls m_6596_. The inventory is saved and
 * loaded under "inventory" in the entity's own data, while m_187476_ copies it onto an item under
 * "BlockEntityTag"/"Inventory" for the block to restore on placement. The capability stays empty
 * until onLoad and is invalidated along with the entity's other capabilities.
 */
package net.renlatro.miraculouscraft.block.entity;

import io.netty.buffer.Unpooled;

import net.renlatro.miraculouscraft.screen.miraclebox.MiracleBoxMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MiracleBoxEntity extends BlockEntity implements MenuProvider {

    /**
     * Slots are indexed 0 to 18, and every change calls m_6596_ so the new contents get saved.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(19) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Starts empty, so capability queries made before onLoad get nothing. onLoad swaps in the live
     * handler, and invalidateCaps ends it.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    public MiracleBoxEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntityType.MIRACLE_BOX.get(), pPos, pBlockState);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Answered the same way for every side, including null; other capabilities go to the
        // parent.
        if(cap == ForgeCapabilities.ITEM_HANDLER){
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // Uses lowercase "inventory", a key separate from the "Inventory" key that m_187476_
        // writes for items.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
    }

    /**
     * Replaces any existing "BlockEntityTag" on the stack with a compound holding only the
     * serialized slots.
     */
    public void m_187476_(ItemStack stack) {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Inventory", this.itemHandler.serializeNBT());
        stack.m_41700_("BlockEntityTag", tag);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.miraculouscraft.miracle_box");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Builds its own buffer holding f_58858_, so the menu constructor gets the same kind of
        // position data that NetworkHooks sends to the client.
        return new MiracleBoxMenu(pContainerId, pPlayerInventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(f_58858_));
    }
}
