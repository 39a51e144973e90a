// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final Font f_91062_ = font;
    public final Options options = new Options();
    /**
     * A fixed size, unlike Minecraft, whose window follows the real display.
     */
    public final Window window = new Window(427, 240);
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this, itemRenderer, entityModels, font);
    public final GameRenderer gameRenderer = new GameRenderer(itemRenderer);
    private final ResourceManager resourceManager = new ResourceManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private MinecraftServer server;
    private ClientPacketListener connection;
    public LocalPlayer player;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }
    public static Minecraft getInstance() { return INSTANCE; }

    public void joinWorld(MinecraftServer server, ClientLevel level, LocalPlayer player) {
        this.server = server;
        this.connection = new ClientPacketListener(server);
        this.f_91073_ = level;
        this.player = this.f_91074_ = player;
        this.screen = null;
    }

    public MinecraftServer getSingleplayerServer() { return server; }
    public ClientPacketListener m_91403_() { return connection; }
    public EntityModelSet m_167973_() { return entityModels; }
    public EntityModelSet getEntityModels() { return entityModels; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
    public ResourceManager getResourceManager() { return resourceManager; }
    /**
     * Worked out from the current screen on each call, while Minecraft updates its value once per
     * tick and also needs a single-player server that is not open to LAN.
     */
    public boolean isPaused() { return screen != null && screen.m_7043_(); }

    /**
     * Only swaps and initialises screens; Minecraft's version also turns null into a title or
     * death screen when no level is loaded or the player is dead.
     */
    public void m_91152_(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public <T extends AbstractContainerMenu> void openMenu(MenuType<T> type, int id, Component title, FriendlyByteBuf data) {
        T menu = type.create(id, f_91074_.m_150109_(), data);
        f_91074_.containerMenu = menu;
        m_91152_(MenuScreens.create(type, menu, f_91074_.m_150109_(), title));
    }
}
