// NeoForge stand-in.
package net.neoforged.neoforge.common;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public final class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new HashMap<>();
    private Config values;
    public boolean isLoaded() { return values != null; }
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            Files.createDirectories(file.toAbsolutePath().getParent());
            config.load();
            spec.correct(config);
            comments.forEach(config::setComment);
            config.save();
            values = Config.copy(config);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    public interface ConfigValue<T> extends Supplier<T> { }
    public interface BooleanValue extends ConfigValue<Boolean> { }
    public interface DoubleValue extends ConfigValue<Double> { }
    public static final class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ModConfigSpec build() { return spec; }
        public BooleanValue define(String path, boolean value) {
            spec.spec.define(commented(path), value);
            return () -> spec.values.get(path);
        }
        public DoubleValue defineInRange(String path, double value, double min, double max) {
            spec.spec.defineInRange(commented(path), value, min, max);
            return () -> spec.values.get(path);
        }
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> value, Supplier<T> newElement,
                Predicate<Object> elementValidator) {
            spec.spec.defineList(commented(path), value, elementValidator);
            return () -> spec.values.get(path);
        }
        // The comment given last is written above the value defined next.
        private String commented(String path) {
            spec.comments.computeIfAbsent(path, key -> comment == null ? null : " " + comment);
            comment = null;
            return path;
        }
    }
}
