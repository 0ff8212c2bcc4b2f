// Stand-in for Minecraft's class, not the real one.
package net.minecraft.server.packs.repository;

import java.util.function.Function;

import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PathPackResources;

public abstract class BuiltInPackSource {
    public static Pack.ResourcesSupplier fromName(Function<PackLocationInfo, PathPackResources> onName) {
        return onName::apply;
    }
}
