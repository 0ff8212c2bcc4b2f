// Stand-in for Minecraft's class, not the real one.
package net.minecraft.server.packs.repository;

import java.io.IOException;

import com.google.gson.JsonParser;

import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;

public final class Pack {
    private final PackLocationInfo location;
    private final PackSelectionConfig selectionConfig;

    private Pack(PackLocationInfo location, PackSelectionConfig selectionConfig) {
        this.location = location;
        this.selectionConfig = selectionConfig;
    }

    /**
     * Null when the pack's pack.mcmeta is missing or unreadable; the game then skips the pack.
     */
    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type,
            PackSelectionConfig selectionConfig) {
        try {
            String meta = resources.openPrimary(location).getRootResource("pack.mcmeta");
            new JsonParser().parse(meta).getAsJsonObject().getAsJsonObject("pack").get("pack_format").getAsInt();
            return new Pack(location, selectionConfig);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public String getId() {
        return location.id();
    }

    public boolean isRequired() {
        return selectionConfig.required();
    }

    public Position getDefaultPosition() {
        return selectionConfig.defaultPosition();
    }

    public enum Position {
        TOP,
        BOTTOM
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PathPackResources openPrimary(PackLocationInfo location);
    }
}
