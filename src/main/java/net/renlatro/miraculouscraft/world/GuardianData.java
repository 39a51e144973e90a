/*
 * Keeps world-saved state for the Guardian role: an optional player UUID and a flag recording
 * whether genesis has been performed. get fetches the instance stored under miraculous_guardian,
 * using load when stored data exists and create otherwise. Each setter changes a field and then
 * calls m_77762_. The save method writes the same two tags that load reads.
 */
package net.renlatro.miraculouscraft.world;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent world data that tracks who the current Guardian is.
 */
public class GuardianData extends SavedData {

    private static final String TAG_GUARDIAN = "guardian_uuid";
    private static final String TAG_GENESIS  = "genesis_performed";

    /**
     * Null means there is no Guardian. In that case the save method omits the tag, and load leaves
     * the field null when the tag is absent.
     */
    @Nullable
    private UUID guardianUUID;
    private boolean genesisPerformed = false;

    public static GuardianData create() {
        return new GuardianData();
    }

    public static GuardianData load(CompoundTag tag) {
        GuardianData data = new GuardianData();
        if (tag.m_128441_(TAG_GUARDIAN)) {
            data.guardianUUID = tag.m_128342_(TAG_GUARDIAN);
        }
        data.genesisPerformed = tag.m_128471_(TAG_GENESIS);
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        if (guardianUUID != null) {
            tag.m_128362_(TAG_GUARDIAN, guardianUUID);
        }
        tag.m_128379_(TAG_GENESIS, genesisPerformed);
        return tag;
    }

    public static GuardianData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                GuardianData::load,
                GuardianData::create,
                "miraculous_guardian"
        );
    }

    /**
     * Passing null here clears the Guardian, so hasGuardian then returns false.
     */
    public void setGuardian(UUID uuid) {
        this.guardianUUID = uuid;
        this.m_77762_();
    }

    public void setGenesisPerformed(boolean performed) {
        this.genesisPerformed = performed;
        this.m_77762_();
    }

    public boolean isGenesisPerformed() {
        return genesisPerformed;
    }

    /**
     * Returns false both for a null argument and when no Guardian is set, because the null check
     * runs before equals.
     */
    public boolean isGuardian(UUID uuid) {
        return guardianUUID != null && guardianUUID.equals(uuid);
    }

    public boolean hasGuardian() {
        return guardianUUID != null;
    }
}
