// Stand-in.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /**
     * A Class here, not a serializer.
     */
    public static final Class<Boolean> BOOLEAN = Boolean.class;
}
