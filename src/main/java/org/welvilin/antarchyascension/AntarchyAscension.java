/*
 * Registers the mod's blocks and items on the mod event bus when the mod is constructed. It then
 * adds five of its items to two vanilla creative tabs as those tabs are built.
 */
package org.welvilin.antarchyascension;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.welvilin.antarchyascension.content.ModBlocks;
import org.welvilin.antarchyascension.content.ModItems;
import org.slf4j.Logger;

@Mod(AntarchyAscension.MODID)
public class AntarchyAscension {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "antarchyascension";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    public AntarchyAscension(IEventBus modEventBus) {
        // Both deferred registers must be attached here, during construction, because the get()
        // calls in the tab listener depend on these entries being registered.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);

        modEventBus.addListener(this::addCreativeTabContents);
    }

    private void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Each event covers a single tab, so at most one branch adds items, and events for any
        // other tab add nothing.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.DENSE_URANIUM_NUGGET.get());
            event.accept(ModItems.RAW_DENSE_URANIUM.get());
            event.accept(ModItems.DENSE_URANIUM_INGOT.get());
        }

        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.accept(ModItems.RAW_DENSE_URANIUM_BLOCK.get());
            event.accept(ModItems.DENSE_URANIUM_BLOCK.get());
        }
    }
}
