/*
 * Keeps a player's ordered list of ability ids and converts it to and from NBT as a list of
 * strings under "ability_loadout". Order is preserved through setLoadout, copyFrom, save and load.
 * Duplicates are kept, since the store is a plain list.
 */
package net.renlatro.miraculouscraft.capability.ability;

import java.util.ArrayList;
import java.util.List;

import net.renlatro.miraculouscraft.interfaces.IPlayerAbility;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;

public class PlayerAbility implements IPlayerAbility {
    private final List<ResourceLocation> loadout = new ArrayList<>();

    @Override
    public boolean hasAbility(ResourceLocation abilityId) {
        return loadout.contains(abilityId);
    }


    @Override
    public List<ResourceLocation> getLoadout() { return loadout; }

    @Override
    public void setLoadout(List<ResourceLocation> newOrder) {
        loadout.clear();
        loadout.addAll(newOrder);
    }

    @Override
    public void copyFrom(IPlayerAbility source) {
        this.loadout.clear();
        this.loadout.addAll(source.getLoadout());
    }

    @Override
    public void saveNBTData(CompoundTag nbt) {
        ListTag loadoutTag = new ListTag();
        loadout.forEach(id -> loadoutTag.add(StringTag.m_129297_(id.toString())));
        nbt.m_128365_("ability_loadout", loadoutTag);
    }

    @Override
    public void loadNBTData(CompoundTag nbt) {
        // Cleared first, so a compound without "ability_loadout" leaves an empty loadout rather
        // than the previous one.
        loadout.clear();
        if (nbt.m_128441_("ability_loadout")) {
            // Type 8 is the NBT string tag, matching the StringTag entries that saveNBTData
            // writes.
            ListTag loadoutTag = nbt.m_128437_("ability_loadout", 8);
            for (int i = 0; i < loadoutTag.size(); i++) {
                loadout.add(new ResourceLocation(loadoutTag.m_128778_(i)));
            }
        }
    }
}
