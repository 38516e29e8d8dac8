/*
 * JEI plugin that splits Create's wrench into two subtypes, normal and arcane, and makes sure an
 * arcane wrench is listed. During subtype registration it attaches an interpreter to the wrench
 * item, so JEI tells stacks apart by the arcane flag. Once the runtime is ready, it adds one
 * arcane stack unless an equivalent stack is already present. Both steps do nothing unless
 * ArcaneWrenchCompat.isAvailable holds.
 */
package org.welvilin.antarchyascension.compat.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.welvilin.antarchyascension.AntarchyAscension;

@JeiPlugin
public final class ArcaneWrenchJeiPlugin implements IModPlugin {
    private static final String NORMAL_SUBTYPE = "normal";
    private static final String ARCANE_SUBTYPE = "arcane";
    private static final ResourceLocation PLUGIN_ID =
            ResourceLocation.fromNamespaceAndPath(AntarchyAscension.MODID, "arcane_wrench");

    /**
     * Both callbacks return the same string, so the legacy and data-based subtype keys agree; for
     * example, a plain wrench gives "normal" in both.
     */
    private static final ISubtypeInterpreter<ItemStack> SUBTYPE_INTERPRETER = new ISubtypeInterpreter<>() {
        @Override
        public Object getSubtypeData(ItemStack stack, UidContext context) {
            return getSubtype(stack);
        }

        @Override
        public String getLegacyStringSubtypeInfo(ItemStack stack, UidContext context) {
            return getSubtype(stack);
        }
    };

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        if (!ArcaneWrenchCompat.isAvailable()) {
            return;
        }

        // Only the wrench item gets the interpreter; stacks of every other item keep JEI's default
        // subtype handling.
        ArcaneWrenchCompat.getCreateWrench()
                .ifPresent(wrench -> registration.registerSubtypeInterpreter(wrench, SUBTYPE_INTERPRETER));
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        if (!ArcaneWrenchCompat.isAvailable()) {
            return;
        }

        IIngredientManager ingredientManager = runtime.getIngredientManager();
        // Scans every item stack JEI knows about. If an arcane wrench was already added by another
        // source, adding one more would list it twice.
        boolean alreadyRegistered = ingredientManager.getAllItemStacks().stream()
                .anyMatch(ArcaneWrenchCompat::isArcaneWrench);
        if (alreadyRegistered) {
            return;
        }

        ArcaneWrenchCompat.createArcaneWrench()
                .ifPresent(stack -> ingredientManager.addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, List.of(stack)));
    }

    private static String getSubtype(ItemStack stack) {
        // Any stack that fails the arcane check falls back to "normal", including an empty stack.
        return ArcaneWrenchCompat.isArcaneWrench(stack) ? ARCANE_SUBTYPE : NORMAL_SUBTYPE;
    }
}
