/*
 * Gives read and replace access to a YoyoEntity reference kept per player.
 */
package net.renlatro.miraculouscraft.interfaces;

import net.renlatro.miraculouscraft.entity.custom.YoyoEntity;

public interface IPlayerMixin {
    YoyoEntity getYoyoEntity();
    void setYoyoEntity(YoyoEntity entity);
}
