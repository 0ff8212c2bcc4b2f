// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public int color = -1;
    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }
    public int getColor() { return color; }
}
