// Stand-in for NeoForge's class, not the real one.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

/**
 * Settings checked by night-config's ConfigSpec.
 */
public final class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new HashMap<>();
    private CommentedConfig values;

    static {
        // Values are written in the order they are defined.
        Config.setInsertionOrderPreserved(true);
    }

    public boolean isLoaded() {
        return values != null;
    }

    /**
     * Reads the file, puts every missing value or one that fails the spec back to its default,
     * and saves it with the comments.
     */
    public void load(Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
                config.load();
                spec.correct(config);
                comments.forEach(config::setComment);
                config.save();
                values = CommentedConfig.copy(config);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot load config " + file, e);
        }
    }

    public static class ConfigValue<T> {
        private final ModConfigSpec spec;
        private final String path;

        ConfigValue(ModConfigSpec spec, String path) {
            this.spec = spec;
            this.path = path;
        }

        public T get() {
            return spec.values.get(path);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ModConfigSpec spec, String path) {
            super(spec, path);
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ModConfigSpec spec, String path) {
            super(spec, path);
        }
    }

    public static final class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        /**
         * The comment written above the next value defined.
         */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            spec.spec.define(path, defaultValue);
            return new BooleanValue(spec, takeComment(path));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            spec.spec.defineInRange(path, defaultValue, min, max);
            return new DoubleValue(spec, takeComment(path));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            spec.spec.defineList(path, defaultValue, elementValidator);
            return new ConfigValue<>(spec, takeComment(path));
        }

        private String takeComment(String path) {
            if (comment != null) {
                spec.comments.put(path, " " + comment);
            }
            comment = null;
            return path;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }
}
