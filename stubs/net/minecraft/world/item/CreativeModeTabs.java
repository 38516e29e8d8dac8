// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    /**
     * Holds only three tabs; the game has many more.
     */
    public static final List<ResourceKey<CreativeModeTab>> TABS = new ArrayList<>();
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = key("ingredients");

    private static ResourceKey<CreativeModeTab> key(String name) {
        ResourceKey<CreativeModeTab> key = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", name));
        TABS.add(key);
        return key;
    }
}
