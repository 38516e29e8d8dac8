/*
 * JEI plugin that runs once the runtime is available. It goes through every registered ingredient
 * type and removes each ingredient that the edit-mode config reports as hidden through its config
 * file. Such entries leave the ingredient manager altogether instead of only being hidden from
 * view. Ingredients hidden by any other means stay untouched.
 */
package org.welvilin.antarchyascension.compat.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.runtime.IEditModeConfig;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

import org.welvilin.antarchyascension.AntarchyAscension;

@JeiPlugin
public final class JeiBlacklistRemovalPlugin implements IModPlugin {
    private static final ResourceLocation PLUGIN_ID =
            ResourceLocation.fromNamespaceAndPath(AntarchyAscension.MODID, "jei_blacklist_removal");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        IIngredientManager ingredientManager = runtime.getIngredientManager();
        IEditModeConfig editModeConfig = runtime.getEditModeConfig();

        // A snapshot of the types is taken first, so removals made inside the loop cannot alter
        // the collection being iterated.
        List<IIngredientType<?>> ingredientTypes = List.copyOf(ingredientManager.getRegisteredIngredientTypes());
        for (IIngredientType<?> ingredientType : ingredientTypes) {
            removeBlacklisted(ingredientManager, editModeConfig, ingredientType);
        }
    }

    // Removes ingredients hidden through the config file from the runtime entirely
    private static <T> void removeBlacklisted(
            IIngredientManager ingredientManager,
            IEditModeConfig editModeConfig,
            IIngredientType<T> ingredientType
    ) {
        List<T> blacklisted = new ArrayList<>();
        // Matches are collected first and removed in one call afterwards, rather than removed
        // while the manager's own list is being walked.
        for (ITypedIngredient<T> ingredient : ingredientManager.getAllTypedIngredients(ingredientType)) {
            if (editModeConfig.isIngredientHiddenUsingConfigFile(ingredient)) {
                blacklisted.add(ingredient.getIngredient());
            }
        }

        // Types with nothing hidden skip the removal call entirely.
        if (!blacklisted.isEmpty()) {
            ingredientManager.removeIngredientsAtRuntime(ingredientType, blacklisted);
        }
    }
}
