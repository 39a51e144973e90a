// Stand-in for Minecraft's Entity, with Forge's capabilities.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fluids.FluidType;
import standin.DrawLog;

public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private final SynchedEntityData entityData = new SynchedEntityData(this);
    public Level level;
    public Level f_19853_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public float f_19859_;
    public float f_19860_;
    public boolean f_19812_;
    public int f_19797_;
    protected final RandomSource f_19796_ = new RandomSource();
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean shiftKeyDown;
    private RemovalReason removalReason;
    private boolean capsValid = true;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        setLevel(level);
        m_8097_();
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, capabilities));
    }

    protected abstract void m_8097_();
    public void m_7350_(EntityDataAccessor<?> key) {}
    public EntityType<?> getType() { return type; }
    public SynchedEntityData m_20088_() { return entityData; }
    public void setLevel(Level level) { this.level = this.f_19853_ = level; }
    public int m_19879_() { return id; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Component m_7755_() { return Component.m_237115_("entity." + type.getDescriptionId()); }

    /**
     * Only saves the last position and rotation and counts the tick; no motion, fire or fluid
     * updates run as in Minecraft.
     */
    public void m_8119_() {
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos(x, y, z); }
    public float m_20192_() { return type.getHeight() * 0.85F; }
    public double m_20188_() { return y + m_20192_(); }

    public void m_20343_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /**
     * partialTicks is ignored and the current rotation is used, where Minecraft blends it with the
     * previous tick's.
     */
    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB m_20191_() {
        double half = type.getWidth() / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    /**
     * Tests the block just below the feet on each call; Minecraft keeps a flag that movement sets.
     */
    public boolean m_20096_() { return !f_19853_.m_8055_(new BlockPos(x, y - 0.01, z)).m_60795_(); }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean m_6047_() { return m_6144_(); }
    public boolean m_5833_() { return false; }
    public boolean m_20069_() { return false; }
    public boolean m_6067_() { return false; }
    /**
     * Always false here; Forge checks the fluids the entity is touching.
     */
    public boolean isInFluidType(BiPredicate<FluidType, Double> predicate) { return false; }
    public boolean canSwimInFluidType(FluidType type) { return false; }
    public void m_20101_() {}
    public void m_183634_() {}
    public boolean m_6072_() { return true; }
    public boolean m_6087_() { return false; }
    public boolean m_7306_(Entity entity) { return this == entity; }
    public double m_20280_(Entity e) { return m_20182_().m_82557_(e.m_20182_()); }
    public static double m_20150_() { return 1.0; }
    public boolean m_6783_(double distanceSq) {
        double range = m_20191_().m_82309_() * 64.0 * m_20150_();
        return distanceSq < range * range;
    }

    public MinecraftServer m_20194_() { return f_19853_ instanceof ServerLevel level ? level.m_7654_() : null; }

    /**
     * Logs the sound instead of playing it for nearby players.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        DrawLog.add("sound " + sound + " " + volume + " " + pitch);
    }

    public boolean m_213877_() { return removalReason != null; }
    public boolean m_6084_() { return !m_213877_(); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142036_() {}

    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
        f_19853_.removeEntity(this);
        invalidateCaps();
    }

    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this, 0); }

    public void invalidateCaps() { capsValid = false; }
    public void reviveCaps() { capsValid = true; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings("unchecked")
    public CompoundTag saveWithoutId(CompoundTag nbt) {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable<?> s) caps.m_128365_(name.toString(), ((INBTSerializable<CompoundTag>) s).serializeNBT());
        });
        nbt.m_128365_("ForgeCaps", caps);
        return nbt;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag nbt) {
        CompoundTag caps = nbt.m_128469_("ForgeCaps");
        capabilities.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable<?> s && caps.m_128441_(name.toString())) {
                ((INBTSerializable<CompoundTag>) s).deserializeNBT(caps.m_128469_(name.toString()));
            }
        });
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
