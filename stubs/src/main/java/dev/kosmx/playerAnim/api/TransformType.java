// Stand-in for the player-animation library's TransformType.
package dev.kosmx.playerAnim.api;

public enum TransformType {
    POSITION, ROTATION
}
