/*
 * Defines a small box block whose block entity holds an item inventory, opens that inventory's
 * menu on interaction, and carries the inventory along as an item. When a player breaks it, the
 * entity's slots are written into a dropped stack under "BlockEntityTag"/"Inventory". When that
 * stack is placed again, the same compound is read back into the new entity's handler. Both
 * directions depend on MiracleBoxEntity.m_187476_ and the Forge item-handler capability using the
 * same keys.
 */
package net.renlatro.miraculouscraft.block.custom;

import net.renlatro.miraculouscraft.block.entity.MiracleBoxEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class MiracleBoxBlock extends BaseEntityBlock {

    /**
     * Fixed outline from corner (2,0,2) to (14,5,14), so the box is inset by 2 on each horizontal
     * side and 5 tall. It is returned regardless of state, position or context.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 5, 14);

    public MiracleBoxBlock(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * Opens the menu only where m_5776_ is false, which is where the player is cast to
     * ServerPlayer. The result from m_19078_ is computed from that same flag, so both sides report
     * the interaction.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof MiracleBoxEntity) {
                // NetworkHooks sends pPos along with the screen request so the menu on the other
                // side can locate the block entity.
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (MiracleBoxEntity)entity, pPos);
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    /**
     * Builds the drop before super runs, while the block entity is still there to read from.
     */
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof MiracleBoxEntity miracleBoxEntity && !level.f_46443_) {
            ItemStack itemstack = new ItemStack(this);
            // Copies all 19 slots into the stack's "BlockEntityTag" so the contents survive as an
            // item.
            miracleBoxEntity.m_187476_(itemstack);

            // Spawned at the block's centre, offset 0.5 on each axis; for example, pos (10, 64,
            // -3) gives (10.5, 64.5, -2.5).
            ItemEntity itementity = new ItemEntity(level,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, itemstack);
            itementity.m_32060_();
            level.m_7967_(itementity);
        }

        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // A stack with no tag leaves the new entity's inventory empty.
        if (stack.m_41782_()) {
            BlockEntity blockentity = level.m_7702_(pos);
            if (blockentity instanceof MiracleBoxEntity miracleBox) {
                CompoundTag tag = stack.m_41737_("BlockEntityTag");

                if (tag != null && tag.m_128441_("Inventory")) {
                    // ifPresent only runs once the entity's onLoad has replaced its empty
                    // capability with the handler. The cast holds because the entity exposes its
                    // own ItemStackHandler through this capability.
                    miracleBox.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                        ((ItemStackHandler) handler).deserializeNBT(tag.m_128469_("Inventory"));
                    });
                }
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skips the parent's removal handling when the replacement state is still this block, so
        // only a change to a different block reaches super.
        if(!state.m_60713_(newState.m_60734_())) {
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new MiracleBoxEntity(pPos, pState);
    }
}
