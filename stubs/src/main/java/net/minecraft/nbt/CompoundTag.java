// Stand-in, not Minecraft's real class.
package net.minecraft.nbt;

import java.util.HashMap;

// A missing key reads as 0, false or an empty tag.
public final class CompoundTag extends HashMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
    public int getInt(String key) { return get(key) instanceof Integer value ? value : 0; }
    public void putBoolean(String key, boolean value) { put(key, value); }
    public boolean getBoolean(String key) { return get(key) instanceof Boolean value && value; }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
}
