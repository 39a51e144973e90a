// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import standin.DrawLog;

public class Screen extends GuiComponent implements GuiEventListener {
    protected final Component f_96539_;
    private final List<Button> buttons = new ArrayList<>();
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) { this.f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {}
    public void removed() {}
    public boolean m_7043_() { return true; }
    public void m_7379_() { f_96541_.m_91152_(null); }
    public List<? extends GuiEventListener> m_6702_() { return buttons; }

    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    public void m_7333_(PoseStack poseStack) { DrawLog.add("background"); }

    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        buttons.forEach(b -> b.render(poseStack));
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike Minecraft's handler, a clicked button does not take focus or start a drag.
        for (Button b : List.copyOf(buttons)) {
            if (b.m_6375_(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
