/*
 * Drives a thrown yoyo as a Projectile whose behaviour follows a state kept in synced data: it
 * starts FLYING, and m_5790_ or m_8060_ moves it to HOOKED_IN_ENTITY or HOOKED_IN_BLOCK. Each
 * m_8119_ call handles the block hook first, pulling the owner toward the yoyo once m_6144_ is
 * seen. It then runs the flight step (ray cast, hit filtering, impact, rotation, drag) and finally
 * the entity hook, which pulls the hooked entity toward the owner. The hooked entity reaches the
 * other side as its id plus one, which m_7350_ resolves back into hookedIn. The owner's
 * IPlayerMixin reference is set in m_5602_ and cleared in m_142687_ and m_142036_.
 */
package net.renlatro.miraculouscraft.entity.custom;

import javax.annotation.Nullable;

import net.renlatro.miraculouscraft.entity.ModEntities;
import net.renlatro.miraculouscraft.interfaces.IPlayerMixin;
import net.renlatro.miraculouscraft.item.ModItems;
import net.renlatro.miraculouscraft.util.ModEntityDataSerializers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class YoyoEntity extends Projectile {

    private static final double PULL_FORCE_ENTITY = 0.4;
    /**
     * Scales a unit direction after the owner's velocity is zeroed, so while grappling the owner
     * moves at exactly 1.0 per call toward the yoyo.
     */
    private static final double GRAPPLE_FORCE_PLAYER = 1.0;

    /**
     * Squared thresholds, compared with m_82557_ results so no square root is needed: 16.0 ends an
     * entity pull within 4 blocks, and 9.0 ends a block grapple within 3.
     */
    private static final double RETRIEVE_DISTANCE_SQ_ENTITY = 4.0 * 4.0;
    private static final double RETRIEVE_DISTANCE_SQ_BLOCK = 3.0 * 3.0;

    private static final double MAX_DISTANCE_SQ = 64.0 * 64.0;

    private static final EntityDataAccessor<Integer> DATA_HOOKED_ENTITY_ID = SynchedEntityData.m_135353_(YoyoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced so both sides agree on the hook state; the hooked id is stored plus one so that 0 can
     * mean none.
     */
    private static final EntityDataAccessor<YoyoState> DATA_STATE = SynchedEntityData.m_135353_(YoyoEntity.class, ModEntityDataSerializers.YOYO_STATE.get());

    @Nullable
    public Entity hookedIn;
    /**
     * Latches true on the first call that sees m_6144_ on the owner while hooked. It stays true
     * until the pull finishes or retrieve runs, so the key need not be held.
     */
    private boolean onPull;
    /**
     * The stack whose "pull" tag gets reset; the player constructor replaces this default YOYO
     * stack with the one in the throwing hand.
     */
    private ItemStack itemstack = ModItems.YOYO.get().m_7968_();
    private BlockState lastState;

    public YoyoEntity(EntityType<? extends YoyoEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Sets the owner through m_5602_, which also registers this yoyo with the player, and starts
     * 0.1 below the player's m_20188_ height.
     */
    public YoyoEntity(Player pPlayer, Level pLevel, InteractionHand pHand) {
        this(ModEntities.YOYO.get(), pLevel);
        this.itemstack = pPlayer.m_21120_(pHand);
        this.m_5602_(pPlayer);
        this.m_6034_(pPlayer.m_20185_(), pPlayer.m_20188_() - 0.1F, pPlayer.m_20189_());
    }

    /**
     * Starts with no hooked entity (0) and in FLYING.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_HOOKED_ENTITY_ID, 0);
        this.m_20088_().m_135372_(DATA_STATE, YoyoState.FLYING);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Keeps hookedIn in step with the synced id whenever that accessor changes; for example, a
        // stored 43 resolves entity 42.
        if (DATA_HOOKED_ENTITY_ID.equals(key)) {
            // The synced value is the entity id plus one, so 0 means nothing is hooked
            int entityId = this.m_20088_().m_135370_(DATA_HOOKED_ENTITY_ID);
            this.hookedIn = entityId > 0 ? this.f_19853_.m_6815_(entityId - 1) : null;
        }
        super.m_7350_(key);
    }

    /**
     * Discards at once when the owner is not a Player. Otherwise it runs the block-hook, flight
     * and entity-hook steps in that order, each gated on the current state.
     */
    public void m_8119_() {
        super.m_8119_();
        Player player = this.getPlayerOwner();
        if (player == null) {
            this.m_146870_();
            return;
        }
        // Between them, the two guards call shouldStop exactly once per call: here only when
        // f_19853_.f_46443_ is true, and below only when it is false. When the flag is false, the
        // block pull therefore runs before that check.
        if ((!this.f_19853_.f_46443_ || !this.shouldStop(player)) && this.getCurrentState() == YoyoState.HOOKED_IN_BLOCK) {
            if (player.m_6144_() && !onPull) {
                onPull = true;
            }
            if (onPull) {
                Vec3 distanceVec = this.m_20182_().m_82546_(player.m_20182_());
                player.m_20256_(Vec3.f_82478_);
                Vec3 pullForce = distanceVec.m_82541_().m_82490_(GRAPPLE_FORCE_PLAYER);
                player.m_20256_(player.m_20184_().m_82549_(pullForce));
                Vec3 center = new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_());
                Vec3 playerPos = player.m_20182_();
                double distanceSq = playerPos.m_82557_(center);
                // On arrival within 3 blocks, the owner is stopped and placed one block above the
                // yoyo if both blocks above m_20183_ pass m_60795_; then "pull" is reset and the
                // yoyo discarded.
                if (distanceSq < RETRIEVE_DISTANCE_SQ_BLOCK) {
                    player.m_20256_(Vec3.f_82478_);
                    if (checkPlayerSpace(this.m_20183_(), 2)) {
                        player.m_6021_(this.m_20185_(), this.m_20186_() + 1, this.m_20189_());
                    }
                    this.itemstack.m_41784_().m_128405_("pull", 0);
                    onPull = false;
                    this.m_146870_();
                }
            }
        }

        if (this.f_19853_.f_46443_ || !this.shouldStop(player)) {
            if (this.getCurrentState() == YoyoState.FLYING) {
                Vec3 startPos = this.m_20182_();
                Vec3 endPos = startPos.m_82549_(this.m_20184_());
                // Ray casts across one velocity step; a block hit shortens the segment, so the
                // entity search below cannot reach past the block.
                HitResult hitresult = this.f_19853_.m_45547_(new ClipContext(startPos, endPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
                if (hitresult.m_6662_() != HitResult.Type.MISS) {
                    endPos = hitresult.m_82450_();
                }
                // An entity hit replaces any block hit.
                EntityHitResult entityhitresult = this.findHitEntity(startPos, endPos);
                if (entityhitresult != null) {
                    hitresult = entityhitresult;
                }
                if (hitresult != null && hitresult.m_6662_() == HitResult.Type.ENTITY) {
                    Entity entity = ((EntityHitResult) hitresult).m_82443_();
                    Entity owner = this.m_37282_();
                    // Hits on another player are dropped when the owning player's m_7099_ check
                    // against that player is false.
                    if (entity instanceof Player && owner instanceof Player && !((Player) owner).m_7099_((Player) entity)) {
                        hitresult = null;
                    }
                }

                // Impact runs only for a real hit that the Forge event does not cancel. m_6532_
                // may change position and velocity, and the motion step below reads the changed
                // values.
                if (hitresult != null && hitresult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
                    this.m_6532_(hitresult);
                    this.f_19812_ = true;
                }
                Vec3 velocity = this.m_20184_();
                double dx = velocity.f_82479_;
                double dy = velocity.f_82480_;
                double dz = velocity.f_82481_;
                double nextX = this.m_20185_() + dx;
                double nextY = this.m_20186_() + dy;
                double nextZ = this.m_20189_() + dz;
                double horizontalDistance = velocity.m_165924_();

                // Yaw and pitch are atan2 angles of the velocity converted to degrees, then passed
                // through m_37273_ with f_19860_ and f_19859_.
                this.m_146922_((float) (Mth.m_14136_(dx, dz) * (180F / (float) Math.PI)));
                this.m_146926_((float) (Mth.m_14136_(dy, horizontalDistance) * (180F / (float) Math.PI)));
                this.m_146926_(m_37273_(this.f_19860_, this.m_146909_()));
                this.m_146922_(m_37273_(this.f_19859_, this.m_146908_()));
                // When m_20069_ is true, four particles appear a quarter step behind the next
                // position.
                if (this.m_20069_()) {
                    for (int j = 0; j < 4; ++j) {
                        this.f_19853_.m_7106_(ParticleTypes.f_123795_, nextX - dx * 0.25D, nextY - dy * 0.25D, nextZ - dz * 0.25D, dx, dy, dz);
                    }
                }

                // Applies drag, then a fixed downward change: velocity (1, 0, 0) becomes (0.99,
                // -0.05, 0). The new position still uses the velocity from before drag.
                this.m_20256_(velocity.m_82490_(0.99F));
                Vec3 draggedVelocity = this.m_20184_();
                this.m_20334_(draggedVelocity.f_82479_, draggedVelocity.f_82480_ - 0.05F, draggedVelocity.f_82481_);
                this.m_6034_(nextX, nextY, nextZ);
                this.m_20101_();
            }
            if (this.getCurrentState() == YoyoState.HOOKED_IN_ENTITY) {
                // The hook holds while the entity is not m_213877_ and shares m_46472_ with the
                // yoyo; otherwise the else branch resets "pull" and discards.
                if (!this.hookedIn.m_213877_() && this.hookedIn.f_19853_.m_46472_() == this.f_19853_.m_46472_()) {
                    if (player.m_6144_() && !onPull) {
                        onPull = true;
                    }


                    // The yoyo rides along, matching velocity and sitting halfway between the
                    // entity's m_20186_ and m_20188_ heights; for example, 64.0 and 65.6 give
                    // 64.8.
                    this.m_20256_(this.hookedIn.m_20184_());
                    this.m_6034_(this.hookedIn.m_20185_(), (this.hookedIn.m_20186_() + this.hookedIn.m_20188_()) / 2.0D, this.hookedIn.m_20189_());
                    this.hookedIn.m_183634_();

                    Vec3 playerPos = player.m_20182_();
                    Vec3 entityPos = this.hookedIn.m_20182_();
                    Vec3 distanceVec = playerPos.m_82546_(entityPos); // Direção invertida para puxar a entidade até o jogador
                    double distance = distanceVec.m_82553_();

                    // Adds -0.08 to the hooked entity's vertical velocity on every call while it
                    // is not m_20096_.
                    if (!this.hookedIn.m_20096_()) {
                        Vec3 currentMovement = this.hookedIn.m_20184_();
                        double gravity = -0.08;
                        this.hookedIn.m_20256_(new Vec3(
                                currentMovement.f_82479_,
                                currentMovement.f_82480_ + gravity,
                                currentMovement.f_82481_
                        ));
                    }


                    // Uses the true distance, not the squared one: beyond 10 blocks, 0.3 toward
                    // the owner is added per call even without pulling.
                    double pullDistance = 10.0;
                    if (distance > pullDistance) {
                        Vec3 pullForce = distanceVec.m_82541_().m_82490_(0.3);
                        this.hookedIn.m_20256_(this.hookedIn.m_20184_().m_82549_(pullForce));
                    }

                    // The pull replaces the entity's velocity with 0.3 times the raw offset from
                    // the yoyo to the owner, so speed grows with distance: 12 blocks away gives
                    // 3.6 per call. It ends once the entity is within 4 blocks of the owner.
                    if (onPull) {
                        this.hookedIn.m_20256_(Vec3.f_82478_);
                        this.hookedIn.m_20256_(this.hookedIn.m_20184_().m_82549_(new Vec3(player.m_20185_() - this.m_20185_(), player.m_20186_() - this.m_20186_(), player.m_20189_() - this.m_20189_()).m_82490_(0.3F)));
                        Vec3 center = new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_());
                        Vec3 mobPos = this.hookedIn.m_20182_();
                        double distanceSq = mobPos.m_82557_(center);
                        if (distanceSq < RETRIEVE_DISTANCE_SQ_ENTITY) {
                            this.hookedIn.m_20256_(Vec3.f_82478_);
                            onPull = false;
                            itemstack.m_41784_().m_128405_("pull", 0);
                            this.m_146870_();
                        }
                    }
                } else {
                    this.itemstack.m_41784_().m_128405_("pull", 0);
                    this.m_146870_();
                }
            }
        }
    }


    /**
     * Checks the blocks 1 to height above blockPos. When height is 0 or less it returns true.
     */
    private boolean checkPlayerSpace(BlockPos blockPos, int height) {
        for (int i = 1; i <= height; i++) {
            if (!f_19853_.m_8055_(blockPos.m_6630_(i)).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Acts only while FLYING: reverses velocity and shrinks it to a tenth, turns both yaw values
     * by 180, and hooks the entity only when f_19853_.f_46443_ is false. The synced id then
     * reaches the other side through m_7350_.
     */
    protected void m_5790_(EntityHitResult pResult) {
        if (this.getCurrentState() == YoyoState.FLYING) {
            super.m_5790_(pResult);
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            if (!this.f_19853_.f_46443_) {
                this.setHookedEntity(pResult.m_82443_());
                this.getPlayerOwner().m_213846_(Component.m_237113_("Yoyo bateu na entidade!")); // Mensagem de debug
            }
        }
    }

    /**
     * Records the hit block's state and switches to HOOKED_IN_BLOCK regardless of
     * f_19853_.f_46443_. The velocity becomes the full offset to the hit point, so the motion step
     * later in the same m_8119_ call adds it to the coordinates. m_20343_ receives the coordinates
     * moved back 0.05 along that offset.
     */
    protected void m_8060_(BlockHitResult pResult) {
        if (this.getCurrentState() == YoyoState.FLYING) {
            this.lastState = this.f_19853_.m_8055_(pResult.m_82425_());
            this.m_20088_().m_135381_(DATA_STATE, YoyoState.HOOKED_IN_BLOCK);
            this.getPlayerOwner().m_213846_(Component.m_237113_("Yoyo bateu no bloco!")); // Mensagem de debug
            super.m_8060_(pResult);
            Vec3 hitOffset = pResult.m_82450_().m_82492_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            this.m_20256_(hitOffset);
            Vec3 backOff = hitOffset.m_82541_().m_82490_(0.05F);
            this.m_20343_(this.m_20185_() - backOff.f_82479_, this.m_20186_() - backOff.f_82480_, this.m_20189_() - backOff.f_82481_);
            this.m_5496_(SoundEvents.f_11685_, 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
        }
    }

    @Nullable
    protected EntityHitResult findHitEntity(Vec3 pStartVec, Vec3 pEndVec) {
        // Searches the bounding box stretched by the velocity and grown by 1.0 on all sides,
        // keeping only entities that m_5603_ accepts.
        return ProjectileUtil.m_37304_(this.f_19853_, this, pStartVec, pEndVec, this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0D), this::m_5603_);
    }

    /**
     * Does nothing when f_19853_.f_46443_ is true.
     */
    public void retrieve() {
        if (!this.f_19853_.f_46443_) {
            this.onPull = false;
            this.m_146870_();
        }
    }

    public YoyoState getCurrentState() {
        return this.m_20088_().m_135370_(DATA_STATE);
    }

    /**
     * On top of super's checks, excludes the owner and any entity whose m_5833_ is true.
     */
    protected boolean m_5603_(Entity entity) {
        return super.m_5603_(entity) && !entity.m_7306_(this.m_37282_()) && !entity.m_5833_();
    }

    /**
     * A null entity writes id 0 but leaves the state unchanged; otherwise the state becomes
     * HOOKED_IN_ENTITY and the id is stored plus one.
     */
    private void setHookedEntity(@Nullable Entity pHookedEntity) {
        this.hookedIn = pHookedEntity;
        if (this.hookedIn != null) {
            this.m_20088_().m_135381_(DATA_STATE, YoyoState.HOOKED_IN_ENTITY);
        }
        this.m_20088_().m_135381_(DATA_HOOKED_ENTITY_ID, pHookedEntity == null ? 0 : pHookedEntity.m_19879_() + 1);
    }

    /**
     * Not a pure test: returning true also messages the player, resets "pull" and discards the
     * yoyo. It returns false only while the owner is not m_213877_, is m_6084_, holds a YOYO in
     * either hand, and m_6783_ accepts the m_20280_ value.
     */
    private boolean shouldStop(Player pPlayer) {
        ItemStack mainHand = pPlayer.m_21205_();
        ItemStack offHand = pPlayer.m_21206_();
        boolean holdingYoyo = mainHand.m_150930_(ModItems.YOYO.get()) || offHand.m_150930_(ModItems.YOYO.get());
        if (!pPlayer.m_213877_() && pPlayer.m_6084_() && holdingYoyo && this.m_6783_(this.m_20280_(pPlayer))) {
            return false;
        } else {
            pPlayer.m_213846_(Component.m_237113_("Yoyo was discarded by shouldStop()!")); // Mensagem de debug
            this.itemstack.m_41784_().m_128405_("pull", 0);
            this.m_146870_();
            return true;
        }
    }

    @Override
    public boolean m_6783_(double pDistance) {
        // The limit comes from box size. For example, m_82309_ 0.25 and m_20150_ 1.0 give 2.5 × 64
        // = 160, so values below 25600 pass. A NaN size falls back to 1.0 before the
        // multiplication.
        double maxDistance = this.m_20191_().m_82309_() * 10.0D;
        if (Double.isNaN(maxDistance)) {
            maxDistance = 1.0D;
        }

        maxDistance *= 64.0D * m_20150_();
        return pDistance < maxDistance * maxDistance;
    }

    /**
     * Resets "pull" and clears the owner's yoyo reference before super runs.
     */
    public void m_142687_(RemovalReason pReason) {
        this.itemstack.m_41784_().m_128405_("pull", 0);
        this.updateOwnerInfo(null);
        super.m_142687_(pReason);
    }

    /**
     * Only clears the owner's yoyo reference; the tag is untouched.
     */
    public void m_142036_() {
        this.updateOwnerInfo(null);
    }

    /**
     * Registers this yoyo with the owner after super has stored it.
     */
    public void m_5602_(@Nullable Entity pOwner) {
        super.m_5602_(pOwner);
        this.updateOwnerInfo(this);
    }

    /**
     * Has no effect when the owner is not a Player; otherwise the player is cast to IPlayerMixin
     * and given pYoyoEntity.
     */
    private void updateOwnerInfo(@Nullable YoyoEntity pYoyoEntity) {
        Player player = this.getPlayerOwner();
        if (player != null) {
            ((IPlayerMixin) player).setYoyoEntity(pYoyoEntity);
        }
    }

    @Nullable
    public Player getPlayerOwner() {
        Entity entity = this.m_37282_();
        return entity instanceof Player ? (Player)entity : null;
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        Entity entity = this.m_37282_();
        // The packet's data is the owner's id, or the yoyo's own id when there is no owner.
        return new ClientboundAddEntityPacket(this, entity == null ? this.m_19879_() : entity.m_19879_());
    }

    /**
     * FLYING is the initial state and the hit handlers set the two hooked states; nothing here
     * sets FLYING again.
     */
    public static enum YoyoState{
        FLYING,
        HOOKED_IN_ENTITY,
        HOOKED_IN_BLOCK;
    }
}
