/*
 * Loads the mod once and checks three things. Its five items and two blocks sit in the built-in
 * registries under the antarchyascension namespace. The three materials go into the ingredients
 * creative tab and the two block items into building blocks, with no items in any other tab.
 * Logging in marks the plush reward as granted in the player's persisted data.
 */
package org.welvilin.antarchyascension;

import static org.junit.jupiter.api.Assertions.*;
import static org.welvilin.antarchyascension.content.ModItems.*;

import java.util.*;

import host.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.*;
import org.welvilin.antarchyascension.content.ModBlocks;

/** Content, creative tabs and the plush reward, with the mod loaded by the stand-in host. */
class ModLoadTest {
    @BeforeAll
    static void load() throws Exception {
        Launcher.start();
    }

    @Test
    void denseUraniumContentIsRegistered() {
        // The lists compare by equals in order, from nugget to block, so each id must map to its
        // own holder's item.
        assertEquals(List.of(DENSE_URANIUM_NUGGET.get(), RAW_DENSE_URANIUM.get(), DENSE_URANIUM_INGOT.get(), RAW_DENSE_URANIUM_BLOCK.get(),
                DENSE_URANIUM_BLOCK.get()), List.of("dense_uranium_nugget", "raw_dense_uranium", "dense_uranium_ingot",
                "raw_dense_uranium_block", "dense_uranium_block").stream().map(path -> BuiltInRegistries.ITEM.get(id(path))).toList());
        assertSame(ModBlocks.RAW_DENSE_URANIUM_BLOCK.get(), BuiltInRegistries.BLOCK.get(id("raw_dense_uranium_block")));
        assertSame(ModBlocks.DENSE_URANIUM_BLOCK.get(), BuiltInRegistries.BLOCK.get(id("dense_uranium_block")));
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("antarchyascension", path);
    }

    @Test
    void creativeTabsGetTheirItemsAndNoOtherTabGetsAny() {
        // Copied so that removing the checked tabs leaves Launcher's map unchanged.
        Map<?, List<Item>> tabs = new HashMap<>(Launcher.TAB_CONTENTS);
        assertEquals(List.of(DENSE_URANIUM_NUGGET.get(), RAW_DENSE_URANIUM.get(), DENSE_URANIUM_INGOT.get()), tabs.remove(CreativeModeTabs.INGREDIENTS));
        assertEquals(List.of(RAW_DENSE_URANIUM_BLOCK.get(), DENSE_URANIUM_BLOCK.get()), tabs.remove(CreativeModeTabs.BUILDING_BLOCKS));
        // Every remaining tab must hold an empty list.
        tabs.values().forEach(items -> assertEquals(List.of(), items));
    }

    @Test
    void loginMarksThePlushRewardGrantedForFirstTimeAndReturningPlayers() {
        Player firstTime = new Player();
        Player returning = new Player();
        CompoundTag persisted = new CompoundTag();
        // An existing key checks that the reward is added to the stored compound rather than to a
        // new one that replaces it.
        persisted.putBoolean("other_reward", true);
        returning.getPersistentData().put("PlayerPersisted", persisted);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(firstTime));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(returning));

        // A player with no PlayerPersisted compound gets one with an_plush set.
        assertTrue(firstTime.getPersistentData().getCompound("PlayerPersisted").getBoolean("an_plush"));
        CompoundTag returned = returning.getPersistentData().getCompound("PlayerPersisted");
        assertTrue(returned.getBoolean("an_plush") && returned.getBoolean("other_reward"));
    }
}
