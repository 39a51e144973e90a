// The stand-in host's mod loading, as Forge does it: mods.toml, @Mod classes, event bus subscribers, then the loading events in order.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Pattern MOD_ID = Pattern.compile("\\s*modId\\s*=\\s*\"([^\"]+)\".*");
    public static final List<Path> ROOTS = new ArrayList<>();
    public static final List<String> MOD_IDS = new ArrayList<>();

    public static void load(Minecraft client, List<CreativeModeTab> tabs, Map<String, IGuiOverlay> overlays) throws Exception {
        IEventBus modBus = new EventBus();
        List<ClassNode> classes = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            Path toml = path(url.toURI());
            Path root = toml.getParent().getParent();
            ROOTS.add(root);
            String section = "";
            for (String line : Files.readAllLines(toml)) {
                Matcher id = MOD_ID.matcher(line);
                if (line.startsWith("[")) section = line.trim();
                else if (section.equals("[[mods]]") && id.matches()) MOD_IDS.add(id.group(1));
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) classes.add(read(file));
            }
        }
        Language.getInstance().load("minecraft");
        MOD_IDS.forEach(Language.getInstance()::load);
        for (ClassNode node : classes) {
            Object modId = value(node, MOD, "value");
            if (modId != null && MOD_IDS.contains(modId)) {
                new FMLJavaModLoadingContext(modBus);
                load(node).getDeclaredConstructor().newInstance();
            }
        }
        for (ClassNode node : classes) {
            if (annotation(node, SUBSCRIBER) == null) continue;
            // Only the bus property is read. The value and modid properties, which Forge checks
            // before registering a subscriber, are ignored here, so client-only subscribers are
            // registered too.
            Object bus = value(node, SUBSCRIBER, "bus");
            (bus instanceof String[] e && e[1].equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(load(node));
        }
        ForgeRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new CreativeModeTabEvent.Register(tabs));
        tabs.forEach(tab -> modBus.post(new CreativeModeTabEvent.BuildContents(tab)));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(client.options));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(client.getEntityModels()));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterGuiOverlaysEvent(overlays));
    }

    private static Path path(URI uri) throws IOException {
        try {
            return Path.of(uri);
        } catch (FileSystemNotFoundException e) {
            return FileSystems.newFileSystem(uri, Map.of()).provider().getPath(uri);
        }
    }

    private static ClassNode read(Path file) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = Files.newInputStream(file)) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        return node;
    }

    private static Class<?> load(ClassNode node) throws ClassNotFoundException { return Class.forName(node.name.replace('/', '.')); }

    private static AnnotationNode annotation(ClassNode node, String desc) {
        return node.visibleAnnotations == null ? null : node.visibleAnnotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
    }

    private static Object value(ClassNode node, String desc, String name) {
        AnnotationNode annotation = annotation(node, desc);
        if (annotation == null || annotation.values == null) return null;
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        }
        return null;
    }
}
