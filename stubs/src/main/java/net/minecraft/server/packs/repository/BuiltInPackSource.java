// Stand-in.
package net.minecraft.server.packs.repository;

import java.util.function.Function;
import net.minecraft.server.packs.*;

public abstract class BuiltInPackSource {
    public static Function<PackLocationInfo, PathPackResources> fromName(Function<PackLocationInfo, PathPackResources> onName) {
        return onName;
    }
}
