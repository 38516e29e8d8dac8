// Stand-in for Integrated Mekanism's capability loader.
package org.cyclops.integratedmekanism.capability.recipehandler;

import java.util.*;

import mekanism.common.tier.FactoryTier;

public final class MekanismCapabilityLoader {
    public static final List<FactoryTier> RECIPE_HANDLER_TIERS = new ArrayList<>();

    public static void addRecipeHandler() {
        for (FactoryTier tier : FactoryTier.values()) { RECIPE_HANDLER_TIERS.add(tier); }
    }
}
