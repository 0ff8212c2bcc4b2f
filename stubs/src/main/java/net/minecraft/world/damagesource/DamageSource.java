// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public final class DamageSource {
    private final String msgId;
    private final Entity directEntity;

    public DamageSource(String msgId, Entity directEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
    }

    public String getMsgId() {
        return msgId;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }
}
