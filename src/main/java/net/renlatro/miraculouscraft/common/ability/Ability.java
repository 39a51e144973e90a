/*
 * Base for abilities run on the server: a subclass fixes its id, icon texture and name key once
 * through the constructor and implements execute for a given ServerPlayer.
 */
package net.renlatro.miraculouscraft.common.ability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public abstract class Ability {
    /**
     * AbilityRegistry stores and looks up the ability under this key.
     */
    private final ResourceLocation id;
    private final ResourceLocation iconTexture;
    private final String nameKey;

    public Ability(ResourceLocation id, ResourceLocation iconTexture, String nameKey) {
        this.id = id;
        this.iconTexture = iconTexture;
        this.nameKey = nameKey;
    }

    public abstract void execute(ServerPlayer player);

    public ResourceLocation getId() { return id; }
    public ResourceLocation getIcon() { return iconTexture; }
    public String getNameKey() { return nameKey; }
}
