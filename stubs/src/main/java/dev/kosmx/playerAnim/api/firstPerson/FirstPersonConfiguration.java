// Stand-in for the player-animation library's FirstPersonConfiguration.
package dev.kosmx.playerAnim.api.firstPerson;

public class FirstPersonConfiguration {
}
