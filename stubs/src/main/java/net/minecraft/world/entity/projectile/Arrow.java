// Stand-in.
package net.minecraft.world.entity.projectile;

public class Arrow extends AbstractArrow {
    public int color = -1;
    public Arrow(net.minecraft.world.entity.EntityType<? extends Arrow> type, net.minecraft.world.level.Level level) { super(type, level); }
    public int getColor() { return color; }
}
