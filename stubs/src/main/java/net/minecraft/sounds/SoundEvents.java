// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11685_ = new SoundEvent("minecraft:entity.arrow.hit");
    public static final SoundEvent f_12496_ = new SoundEvent("minecraft:item.totem.use");
}
