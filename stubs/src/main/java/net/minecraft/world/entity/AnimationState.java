// Stand-in for Minecraft's AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = -1;

    public void m_216977_(int tickCount) { startTick = tickCount; }
    public void m_216973_() { startTick = -1; }
    public boolean isStarted() { return startTick >= 0; }
    public float getElapsedSeconds(float ageInTicks, float speed) { return (ageInTicks - startTick) / 20.0F * speed; }
}
