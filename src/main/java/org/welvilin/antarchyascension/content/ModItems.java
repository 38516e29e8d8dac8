/*
 * Registers three plain items and two block items that wrap the blocks from ModBlocks, all in one
 * NeoForge deferred register under the mod id. As with BLOCKS, ITEMS must be registered on the mod
 * event bus before any holder's get() resolves.
 */
package org.welvilin.antarchyascension.content;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.welvilin.antarchyascension.AntarchyAscension;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.createItems(AntarchyAscension.MODID);

    /**
     * The string is the registry path under the mod id, and ModLoadTest looks up each of these
     * paths in the antarchyascension namespace.
     */
    public static final DeferredHolder<Item, Item> DENSE_URANIUM_NUGGET =
            ITEMS.register("dense_uranium_nugget", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> RAW_DENSE_URANIUM =
            ITEMS.register("raw_dense_uranium", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> DENSE_URANIUM_INGOT =
            ITEMS.register("dense_uranium_ingot", () -> new Item(new Item.Properties()));

    // Block items are created after the blocks, so the block holders are bound by then.
    public static final DeferredHolder<Item, BlockItem> RAW_DENSE_URANIUM_BLOCK = ITEMS.register("raw_dense_uranium_block",
            () -> new BlockItem(ModBlocks.RAW_DENSE_URANIUM_BLOCK.get(), new Item.Properties()));
    public static final DeferredHolder<Item, BlockItem> DENSE_URANIUM_BLOCK = ITEMS.register("dense_uranium_block",
            () -> new BlockItem(ModBlocks.DENSE_URANIUM_BLOCK.get(), new Item.Properties()));

    private ModItems() {
    }
}
