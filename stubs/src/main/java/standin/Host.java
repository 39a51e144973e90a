// The stand-in host's driver: starts one integrated server and its client with the mod loaded, and offers the player actions the game does.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Actions run on the calling thread and call game code directly, where the game sends player input
 * as packets to a server thread.
 */
public class Host {
    public static final List<CreativeModeTab> TABS = new ArrayList<>();
    public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    private static boolean loaded;
    public final Minecraft client = Minecraft.m_91087_();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player;

    private Host() throws Exception {
        if (!loaded) {
            ModLoader.load(client, TABS, OVERLAYS);
            loaded = true;
        }
        ModLoader.ROOTS.forEach(server.m_129889_()::load);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        DrawLog.clear();
        ServerPlayer local = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Dev"));
        ClientLevel clientLevel = new ClientLevel(level);
        LocalPlayer localCopy = new LocalPlayer(clientLevel, local.getGameProfile());
        client.joinWorld(server, clientLevel, localCopy);
        this.player = join(local, localCopy);
    }

    public static Host start() throws Exception { return new Host(); }

    public ServerPlayer addPlayer(String name) {
        ServerPlayer added = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), name));
        return join(added, new RemotePlayer(client.f_91073_, added.getGameProfile()));
    }

    private ServerPlayer join(ServerPlayer joining, AbstractClientPlayer copy) {
        copy.setId(joining.m_19879_());
        client.f_91073_.m_7967_(copy);
        server.m_6846_().getPlayers().add(joining);
        level.m_7967_(joining);
        return joining;
    }

    public Player clientCopy(Player player) { return (Player) client.f_91073_.m_6815_(player.m_19879_()); }

    public void tick() {
        // Only client and player tick events are posted; the game also posts server and level tick
        // events.
        level.getEntities().forEach(Host::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        client.f_91073_.getEntities().forEach(Host::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void tick(Entity entity) {
        if (entity.m_213877_()) return;
        if (entity instanceof Player player) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        entity.m_8119_();
        if (entity instanceof Player player) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    public void equip(Player player, EquipmentSlot slot, ItemStack stack) {
        player.setItemSlot(slot, stack);
        Player copy = clientCopy(player);
        // The client copy gets a copied stack directly, not through a packet.
        if (copy != null && copy != player) copy.setItemSlot(slot, stack.m_41777_());
    }

    public void wear(Player player, ItemStack stack) { equip(player, LivingEntity.getEquipmentSlotForItem(stack), stack); }

    public InteractionResultHolder<ItemStack> useItem(Player player, InteractionHand hand) {
        return player.m_21120_(hand).m_41720_().m_7203_(player.f_19853_, player, hand);
    }

    public InteractionResult useBlock(Player player, BlockPos pos) {
        BlockState state = player.f_19853_.m_8055_(pos);
        // Always hits the block centre on its top face; the game uses the player's look ray.
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        return state.m_60734_().m_6227_(state, player.f_19853_, pos, player, InteractionHand.MAIN_HAND, hit);
    }

    public void placeBlock(Player player, BlockPos pos, ItemStack stack) {
        Level world = player.f_19853_;
        Block block = ((BlockItem) stack.m_41720_()).getBlock();
        // Always the default state with no placement checks; the game derives the state from the
        // placement.
        BlockState state = block.defaultBlockState();
        world.setBlock(pos, state);
        if (block instanceof BaseEntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            world.setBlockEntity(blockEntity);
            blockEntity.onLoad();
        }
        block.m_6402_(world, pos, state, player, stack);
    }

    public void breakBlock(Player player, BlockPos pos) {
        BlockState state = player.f_19853_.m_8055_(pos);
        state.m_60734_().m_5707_(player.f_19853_, pos, state, player);
        player.f_19853_.removeBlock(pos);
    }

    public boolean hurt(LivingEntity entity, DamageSource source, float amount) { return entity.m_6469_(source, amount); }

    public void chat(ServerPlayer sender, String text) {
        Component message = Component.m_237113_("<" + sender.getGameProfile().getName() + "> " + text);
        if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(sender, text, message))) server.m_6846_().m_240416_(message, false);
    }

    public int command(ServerPlayer sender, String command) throws CommandSyntaxException {
        return server.getCommands().getDispatcher().execute(command, new CommandSourceStack(server, sender, sender.getPermissionLevel()));
    }

    public ServerPlayer respawn(ServerPlayer old, boolean death) {
        ServerPlayer respawned = new ServerPlayer(server, level, old.getGameProfile());
        respawned.setId(old.m_19879_());
        old.m_142687_(death ? Entity.RemovalReason.KILLED : Entity.RemovalReason.DISCARDED);
        // Only Clone is posted, not the game's respawn event, and the client copy is left
        // unchanged.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, old, death));
        server.m_6846_().getPlayers().set(server.m_6846_().getPlayers().indexOf(old), respawned);
        level.m_7967_(respawned);
        return respawned;
    }

    public CompoundTag savePlayer(Player player) { return player.saveWithoutId(new CompoundTag()); }

    public ServerPlayer loadPlayer(GameProfile profile, CompoundTag saved) {
        ServerPlayer loaded = new ServerPlayer(server, level, profile);
        // The loaded player joins neither the level nor the player list.
        loaded.load(saved);
        return loaded;
    }

    public void saveLevelData() { level.m_8895_().save(); }
    public void reloadLevelData() { level.m_8895_().reload(); }

    public void pressKey(int key) {
        // Key mappings fire only with no screen open, but the input event is posted either way.
        if (client.screen == null) client.options.keyMappings.stream().filter(mapping -> mapping.getKey() == key).forEach(KeyMapping::click);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
    }

    public boolean click(double x, double y) { return client.screen != null && client.screen.m_6375_(x, y, 0); }
    public boolean release(double x, double y) { return client.screen != null && client.screen.m_6348_(x, y, 0); }

    public void renderFrame() {
        PoseStack poseStack = new PoseStack();
        // Only held items, registered overlays and any open screen are drawn; no world.
        client.gameRenderer.itemInHandRenderer.renderHandsWithItems(1.0F, poseStack, DrawLog.BUFFERS, client.f_91074_, 0xF000F0);
        OVERLAYS.values().forEach(overlay -> overlay.render(new ForgeGui(), poseStack, 1.0F, client.window.getGuiScaledWidth(), client.window.getGuiScaledHeight()));
        if (client.screen != null) client.screen.m_86412_(poseStack, 0, 0, 1.0F);
    }

    public <T extends Entity> void renderEntity(T entity) {
        client.getEntityRenderDispatcher().getRenderer(entity).m_7392_(entity, entity.m_146908_(), 1.0F, new PoseStack(), DrawLog.BUFFERS, 0xF000F0);
    }
}
