/*
 * Gives each holder one PlayerAbility and exposes it through the PLAYER_ABILITY capability. Saving
 * and loading NBT go straight to that same backend's own methods, so the stored state and the live
 * state are one object.
 */
package net.renlatro.miraculouscraft.capability.ability;

import net.renlatro.miraculouscraft.interfaces.IPlayerAbility;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PlayerAbilityProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    public static Capability<IPlayerAbility> PLAYER_ABILITY =
            CapabilityManager.get(new CapabilityToken<IPlayerAbility>() {});

    private final PlayerAbility backend = new PlayerAbility();
    /**
     * The optional wraps the same backend for its whole life. Every capability lookup therefore
     * sees the data that serializeNBT writes and deserializeNBT fills.
     */
    private final LazyOptional<IPlayerAbility> optional = LazyOptional.of(() -> backend);

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability gets an empty optional. The side argument is not checked, so the
        // ability answers for every side and for a null side.
        return cap == PLAYER_ABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        backend.saveNBTData(tag);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        backend.loadNBTData(tag);
    }
}
