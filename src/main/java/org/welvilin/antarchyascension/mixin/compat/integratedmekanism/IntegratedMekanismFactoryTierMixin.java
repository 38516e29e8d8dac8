/*
 * Replaces the FactoryTier.values() call inside the Integrated Mekanism capability loader's
 * addRecipeHandler with an array built by reflection that holds only the BASIC, ADVANCED, ELITE
 * and ULTIMATE constants, in their declared order. @Coerce lets the Object[] return stand in for
 * the FactoryTier[] the call site expects.
 */
package org.welvilin.antarchyascension.mixin.compat.integratedmekanism;

import java.lang.reflect.Array;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "org.cyclops.integratedmekanism.capability.recipehandler.MekanismCapabilityLoader", remap = false)
public abstract class IntegratedMekanismFactoryTierMixin {
    // Hands only the four base Mekanism factory tiers to the recipe handler registration.
    @Redirect(
            method = "addRecipeHandler",
            at = @At(
                    value = "INVOKE",
                    target = "Lmekanism/common/tier/FactoryTier;values()[Lmekanism/common/tier/FactoryTier;",
                    remap = false
            ),
            require = 0,
            remap = false
    )
    private static @Coerce Object[] antarchyascension$useBaseFactoryTiers() {
        try {
            final Class<?> tierClass = Class.forName("mekanism.common.tier.FactoryTier");
            final Object[] values = (Object[]) tierClass.getMethod("values").invoke(null);
            // The scratch array is sized to every constant because the number of matches is only
            // known after the loop; its unused tail is dropped when the result is copied out.
            final Object[] filtered = (Object[]) Array.newInstance(tierClass, values.length);
            int count = 0;

            for (Object value : values) {
                // Non-enum values are skipped, and the pattern binds the enum so its constant name
                // can be switched on.
                if (!(value instanceof Enum<?> tier)) {
                    continue;
                }

                switch (tier.name()) {
                    case "BASIC", "ADVANCED", "ELITE", "ULTIMATE" -> filtered[count++] = value;
                    default -> {
                    }
                }
            }

            // Any other count, such as 3 when one base name is absent, aborts instead of handing
            // back a partial tier set.
            if (count != 4) {
                throw new IllegalStateException("Expected 4 base Mekanism factory tiers, found " + count);
            }

            // Creating the array from tierClass gives a real FactoryTier[] of exact length; for
            // example, six constants with four matches yield a length of 4.
            final Object[] result = (Object[]) Array.newInstance(tierClass, count);
            System.arraycopy(filtered, 0, result, 0, count);
            return result;
        } catch (ReflectiveOperationException exception) {
            // Lookup or invocation failures are rethrown unchecked, with the cause kept.
            throw new IllegalStateException("Could not resolve Mekanism factory tiers", exception);
        }
    }
}
