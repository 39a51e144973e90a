// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    public String resolve() {
        String format = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        int at = 0;
        // Handles only plain %s in order; Minecraft also supports %1$s positions and %% escapes.
        for (int i = format.indexOf("%s"); i >= 0; i = format.indexOf("%s", at)) {
            out.append(format, at, i);
            Object arg = next < args.length ? args[next++] : "";
            out.append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
            at = i + 2;
        }
        return out.append(format.substring(at)).toString();
    }
}
