package net.renlatro.miraculouscraft.client.ability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renlatro.miraculouscraft.common.ability.Ability;
import net.renlatro.miraculouscraft.common.ability.AbilityRegistry;
import net.minecraft.resources.ResourceLocation;

/**
 * One client-side instance holds the carousel order and scroll position, shared by the key handler
 * and the overlay.
 */
public class ClientAbilityManager {

    private static final ClientAbilityManager INSTANCE = new ClientAbilityManager();

    // The player's abilities in carousel order
    private final List<Ability> playerLoadout = new ArrayList<>();

    private int carouselIndex = 0;
    private static final int MAX_VISIBLE_SLOTS = 5; // Your Z, X, C, V, B

    public static ClientAbilityManager getInstance() {
        return INSTANCE;
    }

    /**
     * With 3 abilities the size is 5, so virtual indexes 3 and 4 are empty and no ability shows
     * twice among the five slots.
     */
    private int getEffectiveSize() {
        // Cycle through at least 5 slots so the visible slots never repeat an ability
        return Math.max(playerLoadout.size(), MAX_VISIBLE_SLOTS);
    }

    public void scrollNext() {
        if (playerLoadout.isEmpty()) return;
        // Use effective size instead of raw list size
        int size = getEffectiveSize();
        // With 7 abilities the index wraps 6 → 0; with 2 it steps through three empty positions
        // before returning to 0.
        carouselIndex = (carouselIndex + 1) % size;
    }

    public void scrollPrevious() {
        if (playerLoadout.isEmpty()) return;
        int size = getEffectiveSize();
        // Adding size keeps the result non-negative: index 0 with size 5 goes to 4.
        carouselIndex = (carouselIndex - 1 + size) % size;
    }

    public Ability getAbilityInSlot(int visualSlotIndex) {
        if (playerLoadout.isEmpty()) return null;

        // 1. Calculate the "Virtual Index" within the wrapping carousel
        int size = getEffectiveSize();
        // Index 3, slot 4, size 5 gives (3 + 4) % 5 = 2.
        int virtualIndex = (carouselIndex + visualSlotIndex) % size;

        // 2. Safety Check: If this virtual slot points to a missing item...
        if (virtualIndex < playerLoadout.size()) {
            return playerLoadout.get(virtualIndex);
        }

        // 3. The slot is empty (e.g. Index 3 or 4)
        return null;
    }

    /**
     * Returns the live list, so changes made through it alter the carousel without resetting the
     * index.
     */
    public List<Ability> getPlayerLoadout() {
        return playerLoadout;
    }

    public void updateLoadout(List<Ability> newOrder) {
        playerLoadout.clear();
        playerLoadout.addAll(newOrder);
        // Reset index to avoid out-of-bounds
        carouselIndex = 0;
    }

    // Rebuilds the loadout from ability ids; unknown ids are skipped
    public void syncLoadout(List<ResourceLocation> abilityIds) {
        playerLoadout.clear();
        for (ResourceLocation id : abilityIds) {
            Ability ability = AbilityRegistry.getById(id);
            if (ability != null) {
                playerLoadout.add(ability);
            }
        }
        // Reset carousel
        carouselIndex = 0;
    }

    /**
     * Out-of-range indexes are ignored; the carousel index is kept, so the visible slots show the
     * new order at once.
     */
    public void swapAbilities(int indexA, int indexB) {
        if (indexA < 0 || indexA >= playerLoadout.size() || indexB < 0 || indexB >= playerLoadout.size()) {
            return;
        }
        Collections.swap(playerLoadout, indexA, indexB);
    }
}
