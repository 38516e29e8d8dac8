// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this.item = item.asItem(); }
    /**
     * Air alone is empty; the game's stack is also empty at count zero.
     */
    public boolean isEmpty() { return item == Items.AIR; }
    public boolean is(Item item) { return this.item == item; }
    @SuppressWarnings("unchecked") public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    @SuppressWarnings("unchecked") public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }
    public int getMaxStackSize() { return item.maxStackSize; }
}
