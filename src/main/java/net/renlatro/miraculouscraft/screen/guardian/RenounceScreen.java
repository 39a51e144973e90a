/*
 * Lists every other player from the client's player-info collection as a button. Clicking a button
 * sends a PacketRenounceGuardian carrying that name to the server and then calls m_7379_. Targets
 * are read afresh each time m_7856_ runs and are filtered by exact name match against the local
 * player.
 */
package net.renlatro.miraculouscraft.screen.guardian;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.renlatro.miraculouscraft.network.ModMessages;
import net.renlatro.miraculouscraft.network.packet.guardian.PacketRenounceGuardian;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

public class RenounceScreen extends Screen {

    public RenounceScreen() {
        super(Component.m_237115_("screen.miraculouscraft.renounce_title"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        Collection<PlayerInfo> players = Minecraft.m_91087_().m_91403_().m_105142_();
        // Names are compared as plain strings, so every entry equal to the local player's m_7755_
        // string is dropped.
        List<String> validTargets = players.stream()
                .map(info -> info.m_105312_().getName())
                .filter(name -> !name.equals(this.f_96541_.f_91074_.m_7755_().getString()))
                .collect(Collectors.toList());

        int centerX = this.f_96543_ / 2;
        int startY = 50;


        // With no targets this returns before the cancel button is added too, so this method adds
        // no buttons at all.
        if (validTargets.isEmpty()) {
            return;
        }

        for (int i = 0; i < validTargets.size(); i++) {
            String playerName = validTargets.get(i);
            // Each lambda captures its own playerName, so a button sends the name it shows; rows
            // sit 24 pixels apart starting at y 50, putting the third at 98.
            this.m_142416_(Button.m_253074_(Component.m_237113_(playerName), (button) -> {
                this.renounceTo(playerName);
            }).m_252987_(centerX - 100, startY + (i * 24), 200, 20).m_253136_());
        }

        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), (button) -> {
            this.m_7379_();
        }).m_252987_(centerX - 50, this.f_96544_ - 30, 100, 20).m_253136_());
    }

    private void renounceTo(String targetName) {
        ModMessages.sendToServer(new PacketRenounceGuardian(targetName));
        this.m_7379_();
    }

    @Override
    public void m_86412_(PoseStack stack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(stack);
        this.m_93215_(stack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);

        if (this.m_6702_().size() <= 1) {
            this.m_93215_(stack, this.f_96547_, Component.m_237115_("message.miraculouscraft.no_players_online"), this.f_96543_ / 2, this.f_96544_ / 2, 0xFF5555);
        }

        super.m_86412_(stack, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
