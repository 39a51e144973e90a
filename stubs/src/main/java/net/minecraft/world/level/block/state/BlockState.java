// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_) {
    public boolean m_60713_(Block block) { return m_60734_ == block; }
    public boolean m_60795_() { return m_60734_.isAir(); }
    /**
     * Minecraft checks for any EntityBlock, a wider test than this.
     */
    public boolean hasBlockEntity() { return m_60734_ instanceof BaseEntityBlock; }
}
