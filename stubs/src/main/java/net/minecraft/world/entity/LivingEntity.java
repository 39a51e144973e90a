// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public boolean f_20911_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder m_21183_() { return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20.0); }

    public static EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        EquipmentSlot slot = stack.getEquipmentSlot();
        return slot != null ? slot : EquipmentSlot.MAINHAND;
    }

    protected void m_8097_() {}
    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public boolean m_6087_() { return !m_213877_(); }

    /**
     * Subtracts the event's amount directly, with no invulnerability, armor or death handling, and
     * always returns true; a canceled event leaves health unchanged.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (!MinecraftForge.EVENT_BUS.post(event)) m_21153_(health - event.getAmount());
        return true;
    }

    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    public void m_8107_() {}

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack getMainHandItem() { return m_21205_(); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public ItemStack getOffhandItem() { return m_21206_(); }
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    public float m_21324_(float partialTicks) { return 0.0F; }
    public float m_20998_(float partialTicks) { return 0.0F; }
    public boolean m_21255_() { return false; }
    public int m_21256_() { return 0; }
    public boolean m_21209_() { return false; }
    public InteractionHand m_7655_() { return usedItemHand; }
    public int m_21212_() { return useItemRemaining; }

    /**
     * Takes the duration as an argument; Minecraft reads it from the item's use duration.
     */
    public void startUsingItem(InteractionHand hand, int ticks) {
        usedItemHand = hand;
        useItemRemaining = ticks;
    }
}
