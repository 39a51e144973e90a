// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Integer value) { buf.writeVarInt(value); }
        public Integer m_6709_(FriendlyByteBuf buf) { return buf.readVarInt(); }
        public Integer m_7020_(Integer value) { return value; }
    };

    /**
     * Only the int serializer is built in; others need Forge registration.
     */
    public static boolean isRegistered(EntityDataSerializer<?> serializer) {
        return serializer == f_135028_ || ForgeRegistries.ENTITY_DATA_SERIALIZERS.getKey(serializer) != null;
    }
}
