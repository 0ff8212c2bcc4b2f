// Stand-in for NeoForge's class, not the real one.
package net.neoforged.fml.startup;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * The JVM's system class loader (-Djava.system.class.loader): defines the game's and the mods'
 * classes itself, each passed through the Mixin transformer, and leaves every other class to its
 * parent, so that one copy of each class exists.
 */
public final class TransformingClassLoader extends ClassLoader {
    /**
     * Each mod's class path root, with its parsed META-INF/neoforge.mods.toml.
     */
    public static final Map<Path, Config> MODS = new LinkedHashMap<>();
    /**
     * The packages of the mixin configurations, which hold mixins only.
     */
    public static final List<String> MIXIN_PACKAGES = new ArrayList<>();
    private IMixinTransformer transformer;

    static {
        registerAsParallelCapable();
    }

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!(name.startsWith("net.minecraft.") || name.startsWith("net.neoforged.") || name.startsWith("dev.sytetix."))
                || name.startsWith("net.neoforged.bus.") || name.startsWith("net.neoforged.fml.startup.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) {
                        throw new ClassNotFoundException(name);
                    }
                    byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                    type = defineClass(name, bytes, 0, bytes.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
            return type;
        }
    }

    /**
     * Made before the first class is defined: Mixin is started with each mod's mixin
     * configurations and moved on to its DEFAULT phase.
     */
    private synchronized IMixinTransformer transformer() throws IOException {
        if (transformer == null) {
            try {
                MixinBootstrap.init();
                for (URL url : Collections.list(getParent().getResources("META-INF/neoforge.mods.toml"))) {
                    Config toml = TomlFormat.instance().createParser().parse(url);
                    MODS.put(Path.of(url.toURI()).getParent().getParent(), toml);
                    for (Config mixin : toml.<List<Config>>getOrElse("mixins", List.of())) {
                        Mixins.addConfiguration(mixin.get("config"));
                    }
                }
                Mixins.getConfigs().forEach(config -> MIXIN_PACKAGES.add(config.getConfig().getMixinPackage()));
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
                transformer = FMLMixinService.transformerFactory.createTransformer();
            } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
                throw new IllegalStateException("Cannot start Mixin", e);
            }
        }
        return transformer;
    }
}
