// Minecraft stand-in.
package net.minecraft.network.syncher;

import java.util.HashMap;

public class SynchedEntityData extends HashMap<Integer, Object> {
    private static int nextId;
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> type) { return new EntityDataAccessor<>(nextId++); }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) get(key.id()); }
    public <T> void set(EntityDataAccessor<T> key, T value) { put(key.id(), value); }
    public static final class Builder extends SynchedEntityData {
        public <T> Builder define(EntityDataAccessor<T> key, T value) { set(key, value); return this; }
    }
}
