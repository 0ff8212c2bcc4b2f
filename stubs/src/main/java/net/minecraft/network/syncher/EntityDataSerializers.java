// Stand-in for Minecraft's class, not the real one.
package net.minecraft.network.syncher;

/**
 * Each serializer is named by the type of value it carries.
 */
public final class EntityDataSerializers {
    public static final Class<Boolean> BOOLEAN = Boolean.class;
}
