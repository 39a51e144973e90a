/*
 * Holds a single spinning flag for a yoyo, false until set.
 */
package net.renlatro.miraculouscraft.capability.yoyo;

public class YoyoData {

    private boolean spinning = false;

    public boolean isSpinning() {
        return spinning;
    }

    public void setSpinning(boolean value) {
        spinning = value;
    }

}
