// Stand-in.
package net.minecraft.network.syncher;

public class SynchedEntityData extends java.util.HashMap<Integer, Object> {
    private static int nextId;
    /**
     * Uses one global counter and ignores owner, whereas Minecraft numbers ids per entity class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> type) { return new EntityDataAccessor<>(nextId++); }
    public <T> T get(EntityDataAccessor<T> key) { return (T) get(key.id()); }
    public <T> void set(EntityDataAccessor<T> key, T value) { put(key.id(), value); }
    public static final class Builder extends SynchedEntityData {
        public <T> Builder define(EntityDataAccessor<T> key, T value) { set(key, value); return this; }
    }
}
