// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final ResourceLocation AIR = ResourceLocation.fromNamespaceAndPath("minecraft", "air");
    public static final Registry<Block> BLOCK = new Registry<>(null);
    public static final Registry<Item> ITEM = new Registry<>(AIR);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>(null);

    static {
        Registry.register(ITEM, AIR, Items.AIR);
    }
}
