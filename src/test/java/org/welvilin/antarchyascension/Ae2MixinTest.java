/*
 * Checks three AE2 add-on behaviours that the mod changes. A cancelled crafting preview clears the
 * ae2helpers pending insertion. The pattern provider's import upgrade panel moves under the
 * upgrade panel when ae2helpers and expandedae are both loaded. The NEP import card cannot be
 * installed as an upgrade. The host.mods system property names the mods treated as loaded; tests
 * set it, and unloadMods clears it after each test so that no test sees another test's mods.
 */
package org.welvilin.antarchyascension;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import appeng.api.upgrades.Upgrades;
import appeng.client.gui.*;
import appeng.client.gui.implementations.PatternProviderScreen;
import appeng.client.gui.style.*;
import appeng.menu.SlotSemantics;
import appeng.menu.implementations.PatternProviderMenu;
import appeng.menu.me.crafting.CraftConfirmMenu;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.*;
import rearth.ae2helpers.client.AutoCraftingWatcher;

/** AE2 Helpers, the pattern provider layout and NEP, through the mod's mixins. */
class Ae2MixinTest {
    @AfterEach
    void unloadMods() {
        System.clearProperty("host.mods");
    }

    @Test
    void cancelledCraftClearsThePendingInsertOnlyOnTheClientWithAe2Helpers() {
        // Seeded with a value so each goBack below can be seen to clear it or keep it.
        AutoCraftingWatcher.INSTANCE.pendingInsertion = "minecraft:crafting_table";
        // This cancel is client side, but ae2helpers is not listed yet, so the value must survive.
        new CraftConfirmMenu(true).goBack();
        assertNotNull(AutoCraftingWatcher.INSTANCE.pendingInsertion);
        System.setProperty("host.mods", "ae2helpers");
        // ae2helpers is listed but the menu is server side, so the value is still kept.
        new CraftConfirmMenu(false).goBack();
        assertNotNull(AutoCraftingWatcher.INSTANCE.pendingInsertion);
        // Only a client-side cancel with ae2helpers listed clears the pending insertion.
        new CraftConfirmMenu(true).goBack();
        assertNull(AutoCraftingWatcher.INSTANCE.pendingInsertion);
    }

    /** Lays out a screen with the given upgrade slots and upgrade panel top; the import panel's style after. */
    private static WidgetStyle layout(boolean patternProvider, int upgradeSlots, Integer upgradesTop, AbstractWidget placed) {
        // Upgrade panel style: 20 pixels left of the screen's left edge, with the top passed in.
        WidgetStyle upgrades = new WidgetStyle();
        upgrades.setLeft(-20);
        upgrades.setTop(upgradesTop);
        WidgetStyle imports = new WidgetStyle();
        // The import panel starts anchored on the right at top 100, so a layout that changes
        // nothing reads back top 100.
        imports.setRight(-20);
        imports.setTop(100);
        imports.setWidth(24);
        imports.setHeight(60);
        imports.setHideEdge(true);
        Map<String, WidgetStyle> widgets = new HashMap<>(Map.of("importupgrades", imports));
        // -1 leaves the upgrades style out entirely, while null keeps the style with no top.
        if (!Integer.valueOf(-1).equals(upgradesTop)) { // -1: no upgrade panel style
            widgets.put("upgrades", upgrades);
        }
        ScreenStyle style = new ScreenStyle(widgets);
        WidgetContainer container = new WidgetContainer(style);
        container.add("importupgrades", placed);
        PatternProviderMenu menu = new PatternProviderMenu();
        // Each UPGRADE slot adds 18 pixels to the expected offset in the tests, up to eight slots.
        for (int slot = 0; slot < upgradeSlots; slot++) {
            menu.addSlot(new Object(), SlotSemantics.UPGRADE);
        }
        // Screen bounds start at x 100, y 50, and only the pattern provider screen should trigger
        // the move.
        container.populateScreen(widget -> { }, new Rect2i(100, 50, 176, 200),
                patternProvider ? new PatternProviderScreen(menu) : new AEBaseScreen<>(menu));
        // Read back after populateScreen, so any change made to the import style during layout
        // shows up here.
        return style.getWidget("importupgrades");
    }

    @Test
    void importPanelMovesBelowTheUpgradePanel() {
        System.setProperty("host.mods", "ae2helpers,expandedae");
        AbstractWidget placed = new AbstractWidget();
        WidgetStyle moved = layout(true, 3, 10, placed);
        assertEquals(-20, moved.getLeft());
        assertNull(moved.getRight());
        // Worked: upgrade top 10, plus 10, plus three 18-pixel slots, plus 8, gives 82.
        assertEquals(10 + 10 + 3 * 18 + 8, moved.getTop());
        assertTrue(moved.getWidth() == 24 && moved.getHeight() == 60 && moved.isHideEdge());
        // Left -20 applies now that right is cleared, so x is 100 - 20 = 80; y is the bounds' y of
        // 50 plus the new top of 82.
        assertEquals(100 - 20, placed.x);
        assertEquals(50 + 82, placed.y);
    }

    @Test
    void importPanelCountsEightUpgradesAtMostAndStaysForOtherScreensWithoutBothModsOrWithoutTheUpgradeStyle() {
        System.setProperty("host.mods", "ae2helpers,expandedae");
        // Twelve slots count as eight: 10 + 10 + 144 + 8 = 172.
        assertEquals(10 + 10 + 8 * 18 + 8, layout(true, 12, 10, new AbstractWidget()).getTop());
        // A null upgrade top drops the first 10: 10 + 54 + 8 = 72.
        assertEquals(10 + 3 * 18 + 8, layout(true, 3, null, new AbstractWidget()).getTop());
        // A plain AEBaseScreen, a missing upgrades style, or only one of the two mods leaves the
        // top at 100.
        assertEquals(100, layout(false, 3, 10, new AbstractWidget()).getTop());
        assertEquals(100, layout(true, 3, -1, new AbstractWidget()).getTop());
        System.setProperty("host.mods", "ae2helpers");
        assertEquals(100, layout(true, 3, 10, new AbstractWidget()).getTop());
        System.setProperty("host.mods", "expandedae");
        assertEquals(100, layout(true, 3, 10, new AbstractWidget()).getTop());
    }

    @Test
    void nepImportCardIsNoUpgradeOfAnyHost() {
        Item host = item("ae2:pattern_provider");
        Item importCard = item("nep:import_card");
        Item speedCard = item("ae2:speed_card");
        // Registered with a limit of 1, yet the lookup below must give 0.
        Upgrades.add(importCard, host, 1, "group.pattern_provider");
        // The speed card is the control case: its limit of 4 is untouched.
        Upgrades.add(speedCard, host, 4, "group.pattern_provider");
        assertEquals(0, Upgrades.getMaxInstallable(importCard, host));
        assertEquals(4, Upgrades.getMaxInstallable(speedCard, host));
    }

    private static Item item(String id) {
        // Registers a new item at the namespace:path id in the built-in item registry and returns
        // it.
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.tryParse(id), new Item(new Item.Properties()));
    }
}
