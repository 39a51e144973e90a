// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final List<Component> messages = new ArrayList<>();
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        setUUID(gameProfile.getId());
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
    public String m_6302_() { return gameProfile.getName(); }
    public Inventory m_150109_() { return inventory; }
    public Inventory getInventory() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public HumanoidArm m_5737_() { return mainArm; }
    public void setMainArm(HumanoidArm arm) { mainArm = arm; }
    /**
     * A fixed standing height, unlike Minecraft, where the eye height changes with pose, such as
     * crouching or swimming.
     */
    public float m_20192_() { return 1.62F; }
    /**
     * Always true, unlike Minecraft, which refuses when both players are on one team that has
     * friendly fire turned off.
     */
    public boolean m_7099_(Player other) { return true; }
    public Scoreboard m_36329_() { return f_19853_.getScoreboard(); }
    public void m_213846_(Component message) { messages.add(message); }
    public List<Component> getMessages() { return messages; }

    /**
     * Neither an empty stack nor the pickup delay gets a check, unlike Minecraft, which returns
     * null for an empty stack and sets a pickup delay on the dropped item.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.getArmor(slot.getIndex());
        };
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.getIndex(), stack);
        }
    }
}
