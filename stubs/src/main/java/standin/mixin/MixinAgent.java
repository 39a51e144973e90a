// Stand-in for ModLauncher's part in applying mixins: a java agent that boots Mixin and transforms classes.
package standin.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * A java agent that boots Mixin with the comma-separated configs in its argument and enters the
 * INIT and DEFAULT phases. It then passes each class outside the skipped packages through Mixin's
 * transformer.
 */
public final class MixinAgent {
    private static final List<String> SKIPPED = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.objectweb.asm.", "org.spongepowered.", "standin.mixin.");

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        for (String config : args.split(",")) Mixins.addConfiguration(config.trim());
        MixinService service = (MixinService) org.spongepowered.asm.service.MixinService.getService();
        service.enterPhase(Phase.INIT);
        service.enterPhase(Phase.DEFAULT);
        IMixinTransformer transformer = service.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                String name = className == null ? "" : className.replace('/', '.');
                if (name.isEmpty() || SKIPPED.stream().anyMatch(name::startsWith)) return null;
                try {
                    byte[] result = transformer.transformClassBytes(name, name, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
