package net.renlatro.miraculouscraft.mixin;

import net.renlatro.miraculouscraft.entity.custom.YoyoEntity;
import net.renlatro.miraculouscraft.interfaces.IPlayerMixin;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds a per-instance yoyo field to Player, reached through IPlayerMixin. It starts null, is
 * neither saved nor synced here, and holds whatever setYoyoEntity stored last.
 */
@Mixin(Player.class)
public abstract class PlayerMixin implements IPlayerMixin {

    // Força o Mixin a injetar esta variável na classe Player
    @Unique
    private YoyoEntity yoyoEntity; // Variável para armazenar o Yoyo ativo

    @Override
    public YoyoEntity getYoyoEntity() {
        return this.yoyoEntity; // Retorna a variável
    }

    @Override
    public void setYoyoEntity(YoyoEntity yoyoEntity) {
        this.yoyoEntity = yoyoEntity; // Define a variável
    }
}
