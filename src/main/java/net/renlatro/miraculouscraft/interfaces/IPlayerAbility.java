/*
 * Defines how a holder exposes a per-player list of ability ids: it can query the list, replace
 * it, save and load it as NBT, and copy it from another holder.
 */
package net.renlatro.miraculouscraft.interfaces;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public interface IPlayerAbility {
    boolean hasAbility(ResourceLocation id);
    List<ResourceLocation> getLoadout();
    void setLoadout(List<ResourceLocation> list);

    void saveNBTData(CompoundTag tag);
    void loadNBTData(CompoundTag tag);
    void copyFrom(IPlayerAbility other);
}
