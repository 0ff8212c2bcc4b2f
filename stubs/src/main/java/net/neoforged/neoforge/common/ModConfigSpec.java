// Stand-in.
package net.neoforged.neoforge.common;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec extends ConfigSpec {
    final Map<String, String> comments = new HashMap<>();
    Config values;
    public boolean isLoaded() { return values != null; }
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            Files.createDirectories(file.toAbsolutePath().getParent());
            config.load();
            correct(config);
            comments.forEach(config::setComment);
            config.save();
            values = Config.copy(config);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    public interface ConfigValue<T> extends Supplier<T> { }
    public interface BooleanValue extends ConfigValue<Boolean> { }
    public interface DoubleValue extends ConfigValue<Double> { }
    public static final class Builder extends ModConfigSpec {
        private String comment;
        public Builder comment(String comment) { this.comment = comment; return this; }
        /**
         * Returns the builder itself, where NeoForge's build makes a new spec.
         */
        public ModConfigSpec build() { return this; }
        public BooleanValue define(String path, boolean value) {
            super.define(commented(path), value);
            // Calling get before load fails with a NullPointerException here, where NeoForge
            // throws IllegalStateException.
            return () -> values.get(path);
        }
        public DoubleValue defineInRange(String path, double value, double min, double max) {
            super.defineInRange(commented(path), value, min, max);
            return () -> values.get(path);
        }
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> value, Supplier<T> newElement,
                Predicate<Object> elementValidator) {
            // newElement is ignored in this stub; NeoForge uses it to supply new list entries.
            defineList(commented(path), value, elementValidator);
            return () -> values.get(path);
        }
        // The comment given last is written above the value defined next.
        private String commented(String path) {
            comments.computeIfAbsent(path, key -> comment == null ? null : " " + comment);
            comment = null;
            return path;
        }
    }
}
