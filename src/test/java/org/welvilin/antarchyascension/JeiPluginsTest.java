/*
 * Runs the mod's JEI plugins against a JeiHost and checks two things. With create and ars_technica
 * loaded, the create:wrench item gets a subtype interpreter that tells arcane from normal, plus
 * one arcane entry in the item list. Ingredients in the config-hidden list are removed with one
 * removal call per type that has any. WRENCH and RUNIC are registered when the class is
 * initialised, before load() starts the host.
 */
package org.welvilin.antarchyascension;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import host.*;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.subtypes.*;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

/** The arcane wrench and blacklist removal, with the JEI plugins found and run by the stand-in host. */
class JeiPluginsTest {
    private static final Item WRENCH = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.tryParse("create:wrench"),
            new Item(new Item.Properties().stacksTo(1)));
    private static final DataComponentType<Boolean> RUNIC = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            ResourceLocation.tryParse("ars_technica:runic_wrench"), new DataComponentType<Boolean>());

    @BeforeAll
    static void load() throws Exception {
        Launcher.start();
    }

    @AfterEach
    void unloadMods() {
        System.clearProperty("host.mods");
    }

    @Test
    void arcaneWrenchGetsItsSubtypeAndOneListEntry() {
        System.setProperty("host.mods", "create,ars_technica");
        JeiHost jei = Launcher.runJei(new JeiHost());
        // Exactly one interpreter exists, for the wrench, and there is none for any other item.
        assertEquals(Set.of(WRENCH), jei.interpreters.keySet());
        ISubtypeInterpreter<ItemStack> interpreter = jei.interpreters.get(WRENCH);
        // The plugin adds one stack to an otherwise empty list.
        assertEquals(1, jei.getAllItemStacks().size());
        ItemStack listed = jei.getAllItemStacks().iterator().next();
        // The added stack reads as arcane through both the subtype data and the legacy string
        // form.
        assertEquals("arcane", interpreter.getSubtypeData(listed, UidContext.Ingredient));
        assertEquals("arcane", interpreter.getLegacyStringSubtypeInfo(listed, UidContext.Ingredient));
        // A plain wrench stack reads as normal, so JEI keeps the two as separate entries.
        assertEquals("normal", interpreter.getSubtypeData(new ItemStack(WRENCH), UidContext.Ingredient));
    }

    @Test
    void arcaneWrenchIsNotAddedTwiceNorWithoutBothMods() {
        System.setProperty("host.mods", "create,ars_technica");
        JeiHost listed = new JeiHost();
        ItemStack wrench = new ItemStack(WRENCH);
        // A runic wrench already in the list counts as the arcane entry, so the plugin adds
        // nothing and the list stays one entry long.
        wrench.set(RUNIC, true);
        listed.ingredients(VanillaTypes.ITEM_STACK).add(wrench);
        assertEquals(List.of(wrench), Launcher.runJei(listed).getAllItemStacks());

        // Without ars_technica, neither the interpreter nor the entry is added.
        System.setProperty("host.mods", "create");
        JeiHost withoutArs = Launcher.runJei(new JeiHost());
        assertTrue(withoutArs.interpreters.isEmpty() && withoutArs.getAllItemStacks().isEmpty());
    }

    @Test
    void configHiddenIngredientsAreRemovedWithOneCallPerTypeThatHasAny() {
        // Two distinct anonymous instances, so each is its own ingredient type key.
        IIngredientType<String> fluids = new IIngredientType<>() { };
        IIngredientType<String> gases = new IIngredientType<>() { };
        List<IIngredientType<?>> removalCalls = new ArrayList<>();
        // Overridden to record each removal call before doing the real removal.
        JeiHost jei = new JeiHost() {
            @Override
            public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> removed) {
                removalCalls.add(type);
                super.removeIngredientsAtRuntime(type, removed);
            }
        };
        ItemStack hidden = new ItemStack(WRENCH);
        ItemStack shown = new ItemStack(WRENCH);
        // hidden and shown are two stacks of the same item; only the instance in the hidden list
        // is removed, so matching is not by item alone.
        jei.ingredients(VanillaTypes.ITEM_STACK).addAll(List.of(hidden, shown));
        jei.ingredients(fluids).addAll(List.of("lava", "water"));
        jei.ingredients(gases).add("oxygen");
        // The hidden list mixes an item stack and a fluid string, and nothing in it is a gas.
        jei.hiddenUsingConfigFile.addAll(List.of(hidden, "lava"));
        Launcher.runJei(jei);

        assertEquals(List.of(shown), jei.getAllItemStacks());
        assertEquals(List.of("water"), jei.ingredients(fluids));
        assertEquals(List.of("oxygen"), jei.ingredients(gases));
        // Items come first, then fluids, with one call each; gases get no call because none of
        // them is hidden.
        assertEquals(List.of(VanillaTypes.ITEM_STACK, fluids), removalCalls);
    }
}
