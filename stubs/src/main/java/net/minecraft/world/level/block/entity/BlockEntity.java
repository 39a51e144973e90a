// Stand-in for Minecraft's BlockEntity, with Forge's capability and load hooks.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    private boolean changed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return f_58858_; }
    /**
     * Only sets a flag, unlike Minecraft, which also marks the chunk as needing to be saved and
     * updates neighbouring comparators.
     */
    public void m_6596_() { changed = true; }
    public void onLoad() {}
    public void invalidateCaps() {}
    public void setRemoved() { invalidateCaps(); }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
    protected void m_183515_(CompoundTag nbt) {}
    public void m_142466_(CompoundTag nbt) {}

    public CompoundTag saveWithoutMetadata() {
        CompoundTag nbt = new CompoundTag();
        m_183515_(nbt);
        return nbt;
    }
}
