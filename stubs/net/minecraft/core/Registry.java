// Stand-in for Minecraft's Registry and DefaultedRegistry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    private final ResourceLocation defaultId;

    /** With a default id, unknown ids give that id's entry (air for items); without one, null. */
    public Registry(ResourceLocation defaultId) { this.defaultId = defaultId; }

    /**
     * Nothing is frozen, so registering works at any time here; the game's frozen registries throw
     * outside RegisterEvent.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        registry.byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.containsKey(id) || defaultId == null ? byId.get(id) : byId.get(defaultId);
    }

    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public ResourceLocation getKey(T value) { return byValue.getOrDefault(value, defaultId); }
}
