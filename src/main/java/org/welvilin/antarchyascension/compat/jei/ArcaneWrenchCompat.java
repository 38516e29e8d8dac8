/*
 * Looks up Create's wrench item and an Ars Technica boolean data component by registry id. A
 * wrench stack whose component holds true counts as the arcane variant. No lookup result is
 * cached, so every call queries the registries again. isAvailable is the gate the JEI plugin
 * checks first: both mods must be loaded and both registry entries must be present.
 */
package org.welvilin.antarchyascension.compat.jei;

import java.util.Optional;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;

public final class ArcaneWrenchCompat {
    private static final String ARS_TECHNICA_MOD_ID = "ars_technica";
    private static final String CREATE_MOD_ID = "create";
    private static final ResourceLocation CREATE_WRENCH_ID = ResourceLocation.fromNamespaceAndPath(CREATE_MOD_ID, "wrench");
    private static final ResourceLocation ARCANE_WRENCH_COMPONENT_ID =
            ResourceLocation.fromNamespaceAndPath(ARS_TECHNICA_MOD_ID, "runic_wrench");

    private ArcaneWrenchCompat() {
    }

    public static boolean isAvailable() {
        return ModList.get().isLoaded(ARS_TECHNICA_MOD_ID)
                && ModList.get().isLoaded(CREATE_MOD_ID)
                && getCreateWrench().isPresent()
                && getArcaneWrenchComponent().isPresent();
    }

    public static Optional<Item> getCreateWrench() {
        // Dropping air ensures a registry answer of air never counts as a present wrench.
        return BuiltInRegistries.ITEM.getOptional(CREATE_WRENCH_ID)
                .filter(item -> item != Items.AIR);
    }

    public static boolean isArcaneWrench(ItemStack stack) {
        if (!isCreateWrench(stack)) {
            return false;
        }

        // A stack without the component yields null, which Boolean.TRUE.equals treats like false.
        // A missing component type also gives false.
        return getArcaneWrenchComponent()
                .map(component -> Boolean.TRUE.equals(stack.get(component)))
                .orElse(false);
    }

    public static boolean isCreateWrench(ItemStack stack) {
        // An empty stack reports air as its item, so without the isEmpty check it would match the
        // air fallback used when no wrench is registered.
        return !stack.isEmpty() && stack.is(getCreateWrench().orElse(Items.AIR));
    }

    public static Optional<ItemStack> createArcaneWrench() {
        Optional<Item> wrench = getCreateWrench();
        Optional<DataComponentType<Boolean>> component = getArcaneWrenchComponent();
        // If either lookup misses, no stack is built, so callers get empty rather than a plain
        // wrench.
        if (wrench.isEmpty() || component.isEmpty()) {
            return Optional.empty();
        }

        ItemStack stack = new ItemStack(wrench.get());
        stack.set(component.get(), Boolean.TRUE);
        return Optional.of(stack);
    }

    @SuppressWarnings("unchecked")
    private static Optional<DataComponentType<Boolean>> getArcaneWrenchComponent() {
        // The cast only narrows the wildcard type to Boolean. The component's real value
        // type is not checked.
        return BuiltInRegistries.DATA_COMPONENT_TYPE.getOptional(ARCANE_WRENCH_COMPONENT_ID)
                .map(component -> (DataComponentType<Boolean>) component);
    }
}
