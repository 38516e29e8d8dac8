// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Map<Property<?>, Object> values;

    public BlockState(Map<Property<?>, Object> values) { this.values = Map.copyOf(values); }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    @SuppressWarnings("unchecked") public <T> T getValue(Property<T> property) { return (T) values.get(property); }

    /**
     * The game throws on an absent property; here it is added.
     */
    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(changed);
    }
}
