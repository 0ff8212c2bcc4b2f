// Stand-in, not NeoForge's real class.
package net.neoforged.neoforge.common;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public final class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new LinkedHashMap<>();
    private Config values;
    public boolean isLoaded() { return values != null; }

    // Puts each missing or rejected value back to its default, then saves the file with comments.
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            Files.createDirectories(file.toAbsolutePath().getParent());
            config.load();
            spec.correct(config);
            comments.forEach(config::setComment);
            config.save();
            values = Config.copy(config);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }

    public static class ConfigValue<T> {
        private final ModConfigSpec spec;
        private final String path;

        ConfigValue(Builder builder, String path) {
            spec = builder.spec;
            this.path = path;
            if (builder.comment != null) { spec.comments.put(path, " " + builder.comment); }
            builder.comment = null;
        }

        public T get() { return spec.values.get(path); }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String path) { super(builder, path); }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String path) { super(builder, path); }
    }

    public static final class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        // Written above the next value defined.
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ModConfigSpec build() { return spec; }

        public BooleanValue define(String path, boolean defaultValue) {
            spec.spec.define(path, defaultValue);
            return new BooleanValue(this, path);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            spec.spec.defineInRange(path, defaultValue, min, max);
            return new DoubleValue(this, path);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElement, Predicate<Object> elementValidator) {
            spec.spec.defineList(path, defaultValue, elementValidator);
            return new ConfigValue<>(this, path);
        }
    }
}
