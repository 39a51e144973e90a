/*
 * Attaches one YoyoData to its holder as a Forge capability and persists its spinning flag.
 * getCapability hands out the same LazyOptional for YOYO_DATA_CAPABILITY on every side and an
 * empty one for any other capability. serializeNBT and deserializeNBT move the flag through a
 * compound under "spinning".
 */
package net.renlatro.miraculouscraft.capability.yoyo;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class YoyoDataProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

   /**
    * Looked up by the YoyoData type through the anonymous CapabilityToken subclass.
    */
   public static Capability<YoyoData> YOYO_DATA_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<YoyoData>() {});

    private final YoyoData backend = new YoyoData();
    /**
     * Created once per provider, so every query reaches the same backend.
     */
    private final LazyOptional<YoyoData> optional = LazyOptional.of(() -> backend);

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == YOYO_DATA_CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("spinning", backend.isSpinning());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        backend.setSpinning(tag.m_128471_("spinning"));
    }
}
