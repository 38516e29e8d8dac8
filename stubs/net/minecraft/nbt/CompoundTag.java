// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /** A new tag, not attached, when the key is missing. */
    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void put(String key, CompoundTag tag) { values.put(key, tag); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
}
