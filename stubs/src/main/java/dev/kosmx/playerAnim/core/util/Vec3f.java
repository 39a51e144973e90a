// Stand-in for the player-animation library's Vec3f.
package dev.kosmx.playerAnim.core.util;

public record Vec3f(float getX, float getY, float getZ) {
}
