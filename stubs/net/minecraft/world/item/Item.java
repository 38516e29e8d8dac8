// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
    @Override public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
