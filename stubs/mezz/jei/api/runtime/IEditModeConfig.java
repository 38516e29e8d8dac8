// Stand-in for JEI's IEditModeConfig.
package mezz.jei.api.runtime;

import mezz.jei.api.ingredients.ITypedIngredient;

public interface IEditModeConfig {
    <V> boolean isIngredientHiddenUsingConfigFile(ITypedIngredient<V> ingredient);
}
