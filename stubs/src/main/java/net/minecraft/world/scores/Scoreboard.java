// Stand-in for Minecraft's Scoreboard.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Objective[] displayObjectives = new Objective[19];
    private final Map<String, Score> scores = new HashMap<>();

    public Objective m_83416_(int slot) { return displayObjectives[slot]; }
    /**
     * objective is ignored; Minecraft keeps one score per objective.
     */
    public Score m_83471_(String name, Objective objective) { return scores.computeIfAbsent(name, k -> new Score()); }
}
