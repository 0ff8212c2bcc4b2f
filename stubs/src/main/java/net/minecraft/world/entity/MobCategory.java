// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER,
    MISC
}
