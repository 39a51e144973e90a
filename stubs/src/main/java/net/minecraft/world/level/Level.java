// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import standin.DrawLog;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public final boolean isClientSide;
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();

    protected Level(boolean clientSide, Map<BlockPos, BlockState> blocks, Map<BlockPos, BlockEntity> blockEntities) {
        this.isClientSide = this.f_46443_ = clientSide;
        this.blocks = blocks;
        this.blockEntities = blockEntities;
    }

    public Map<BlockPos, BlockState> blocks() { return blocks; }
    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }
    public boolean m_5776_() { return isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    /**
     * Every level reports the overworld, unlike Minecraft, where each level gives its own
     * dimension.
     */
    public ResourceKey<Level> m_46472_() { return f_46428_; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Block.AIR.defaultBlockState()); }
    /**
     * The state is stored without calling the old block's removal hook, so a block entity there
     * stays, unlike Minecraft's setBlock, which calls that hook.
     */
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    public void removeBlock(BlockPos pos) {
        BlockState old = m_8055_(pos);
        BlockState air = Block.AIR.defaultBlockState();
        blocks.remove(pos);
        old.m_60734_().m_6810_(old, this, pos, air, false);
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity.m_19879_(), entity); }
    public Entity m_6815_(int id) { return entities.get(id); }
    public List<Entity> getEntities() { return new ArrayList<>(entities.values()); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntities().stream().filter(e -> e != except && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        BlockHitResult nearest = BlockHitResult.miss(to, new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_));
        double best = Double.MAX_VALUE;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos pos = block.getKey();
            BlockState state = block.getValue();
            if (state.m_60795_()) continue;
            AABB shape = state.m_60734_().m_5940_(state, this, pos, CollisionContext.empty()).bounds();
            Optional<Vec3> hit = shape.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).clip(from, to);
            if (hit.isPresent() && from.m_82557_(hit.get()) < best) {
                best = from.m_82557_(hit.get());
                // Each hit is reported as on the top face, unlike Minecraft, which gives the face
                // the ray entered through.
                nearest = new BlockHitResult(hit.get(), Direction.UP, pos, false);
            }
        }
        return nearest;
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        DrawLog.add("particle " + particle + " " + x + " " + y + " " + z);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        DrawLog.add("sound " + sound + " " + volume + " " + pitch);
    }
}
