/*
 * Static id-to-ability lookup, filled during class initialisation; getById gives null for ids that
 * were never registered.
 */
package net.renlatro.miraculouscraft.common.ability;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class AbilityRegistry {
    /**
     * Declared before RENOUNCE so the map already exists when register runs during static
     * initialisation.
     */
    public static final Map<ResourceLocation, Ability> ABILITIES = new HashMap<>();

    // Ici on enregistre nos capacités
    public static final Ability RENOUNCE = register(new RenounceGuardianAbility());

    public static Ability register(Ability ability) {
        // A repeated id silently replaces the earlier entry.
        ABILITIES.put(ability.getId(), ability);
        return ability;
    }

    public static Ability getById(ResourceLocation id) {
        return ABILITIES.get(id);
    }
}
