/*
 * Stops the Deimos recipe data generator from writing recipes whose output count exceeds the
 * result item's maximum stack size. The target is marked pseudo, so the mixin applies only if that
 * generator class exists. Each of the four static JSON builders is intercepted at its head and
 * passes its result id and count to one shared check. When the check reports an oversized result,
 * the builder's body is skipped and one info line names the recipe kind.
 */
package org.welvilin.antarchyascension.mixin.compat.deimos;

import java.util.ArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.welvilin.antarchyascension.AntarchyAscension;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.mars.deimos.datagen.DeimosRecipeGenerator", remap = false)
public abstract class DeimosGeneratedRecipeStackSizeMixin {

    /**
     * The full descriptor pins the exact overload. Remap is off because these names belong to the
     * other mod rather than the game.
     */
    @Inject(
            method = "createShapedRecipeJson(Ljava/util/ArrayList;Ljava/util/ArrayList;Ljava/lang/String;I)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void antarchyascension$rejectOversizedGeneratedShapedRecipe(final ArrayList<String> ingredients,
                                                                               final ArrayList<String> pattern,
                                                                               final String resultId,
                                                                               final int resultCount,
                                                                               final CallbackInfo ci) {
        if (antarchyascension$isOversizedResult(resultId, resultCount, "shaped")) {
            ci.cancel();
        }
    }

    @Inject(
            method = "createShapelessRecipeJson(Ljava/util/ArrayList;Ljava/lang/String;I)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void antarchyascension$rejectOversizedGeneratedShapelessRecipe(final ArrayList<String> ingredients,
                                                                                   final String resultId,
                                                                                   final int resultCount,
                                                                                   final CallbackInfo ci) {
        if (antarchyascension$isOversizedResult(resultId, resultCount, "shapeless")) {
            ci.cancel();
        }
    }

    @Inject(
            method = "createItemConvertorJson(Ljava/lang/String;Ljava/lang/String;I)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void antarchyascension$rejectOversizedGeneratedItemConverterRecipe(final String ingredientId,
                                                                                      final String resultId,
                                                                                      final int resultCount,
                                                                                      final CallbackInfo ci) {
        if (antarchyascension$isOversizedResult(resultId, resultCount, "item converter")) {
            ci.cancel();
        }
    }

    @Inject(
            method = "createStoneCuttingJson(Ljava/lang/String;Ljava/lang/String;I)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void antarchyascension$rejectOversizedGeneratedStonecuttingRecipe(final String ingredientId,
                                                                                      final String resultId,
                                                                                      final int resultCount,
                                                                                      final CallbackInfo ci) {
        if (antarchyascension$isOversizedResult(resultId, resultCount, "stonecutting")) {
            ci.cancel();
        }
    }

    /**
     * Returns true only when none of the tests below excuses the recipe. Any unclear input lets
     * the recipe through rather than blocking it.
     */
    @Unique
    private static boolean antarchyascension$isOversizedResult(final String resultId,
                                                               final int resultCount,
                                                               final String recipeKind) {
        // A count of 1 or less can never exceed a stack, and a null or blank id gives nothing to
        // look up.
        if (resultCount <= 1 || resultId == null || resultId.isBlank()) {
            return false;
        }

        // tryParse returns null for malformed text instead of throwing, so a bad id passes through
        // unchecked.
        final ResourceLocation id = ResourceLocation.tryParse(resultId);
        if (id == null) {
            return false;
        }

        // The item registry answers unknown ids with air rather than null. Air here therefore
        // covers unresolved ids as well as air itself.
        final Item item = BuiltInRegistries.ITEM.get(id);
        if (item == Items.AIR) {
            return false;
        }

        // The limit comes from the item's default stack, so component changes on particular stacks
        // are not considered. For example, a count of 16 is blocked for an item whose limit is 1,
        // a count of 64 passes at a limit of 64, and a count of 65 is blocked.
        final int maxStackSize = item.getDefaultInstance().getMaxStackSize();
        if (resultCount <= maxStackSize) {
            return false;
        }

        AntarchyAscension.LOGGER.info(
                "Blocked invalid Deimos-generated {} recipe: result={} count={} maxStackSize={}",
                recipeKind,
                id,
                resultCount,
                maxStackSize
        );
        return true;
    }
}
