// Stand-in.
package net.neoforged.fml.startup;

import java.io.InputStream;
import java.nio.file.Path;
import java.util.*;
import com.electronwill.nightconfig.core.Config;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

// The system class loader: it defines the game's and the mods' classes, woven by Mixin, and leaves the rest to its parent.
public final class TransformingClassLoader extends ClassLoader {
    public static final Map<Path, Config> MODS = new LinkedHashMap<>();
    public static final List<String> MIXIN_PACKAGES = new ArrayList<>();
    private IMixinTransformer transformer;
    public TransformingClassLoader(ClassLoader parent) { super(parent); }
    @Override protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.neoforged(?!\\.bus|\\.fml\\.startup)|dev\\.sytetix)\\..*")) {
            return super.loadClass(name, resolve);
        }
        Class<?> type = findLoadedClass(name);
        if (type != null) { return type; }
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (Exception e) { throw new ClassNotFoundException(name, e); }
    }
    private IMixinTransformer transformer() throws Exception {
        if (transformer == null) {
            org.spongepowered.asm.launch.MixinBootstrap.init();
            for (var url : Collections.list(getResources("META-INF/neoforge.mods.toml"))) {
                Config toml = com.electronwill.nightconfig.toml.TomlFormat.instance().createParser().parse(url);
                MODS.put(Path.of(url.toURI()).getParent().getParent(), toml);
                toml.<List<Config>>getOrElse("mixins", List.of()).forEach(mixin -> Mixins.addConfiguration(mixin.get("config")));
            }
            Mixins.getConfigs().forEach(config -> MIXIN_PACKAGES.add(config.getConfig().getMixinPackage()));
            var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory.createTransformer();
        }
        return transformer;
    }
    public static final class MixinService extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        static IMixinTransformerFactory transformerFactory;
        public String getName() { return "FML"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
        public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean run) { return getClassNode(name, run, 0); }
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { System.getProperties().put(key, value); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) System.getProperties().getOrDefault(key, defaultValue); }
        @Override public void offer(IMixinInternal internal) {
            transformerFactory = internal instanceof IMixinTransformerFactory factory ? factory : transformerFactory;
            super.offer(internal);
        }
        /**
         * runTransformers is ignored: the node always comes from the class file as the system
         * class loader finds it, before any Mixin weaving.
         */
        @Override public ClassNode getClassNode(String name, boolean runTransformers, int flags) {
            ClassNode node = new ClassNode();
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                new org.objectweb.asm.ClassReader(in).accept(node, flags);
            } catch (Exception e) { throw new IllegalStateException(name, e); }
            return node;
        }
        record Key(String name) implements IPropertyKey { }
    }
}
