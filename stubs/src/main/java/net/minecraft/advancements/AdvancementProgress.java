// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();

    public AdvancementProgress(Advancement advancement) { advancement.getCriteria().forEach(c -> criteria.put(c, false)); }

    /**
     * Needs every criterion, ignoring Minecraft's requirement groups, where one done criterion per
     * group is enough.
     */
    public boolean m_8193_() { return !criteria.isEmpty() && !criteria.containsValue(false); }

    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>();
        criteria.forEach((name, done) -> { if (!done) remaining.add(name); });
        return remaining;
    }

    public boolean grantProgress(String criterion) { return criteria.replace(criterion, false, true); }
}
