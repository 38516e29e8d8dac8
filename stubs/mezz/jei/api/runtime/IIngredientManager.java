// Stand-in for JEI's IIngredientManager.
package mezz.jei.api.runtime;

import java.util.Collection;

import mezz.jei.api.ingredients.*;
import net.minecraft.world.item.ItemStack;

public interface IIngredientManager {
    Collection<ItemStack> getAllItemStacks();

    Collection<IIngredientType<?>> getRegisteredIngredientTypes();

    <V> Collection<ITypedIngredient<V>> getAllTypedIngredients(IIngredientType<V> type);

    <V> void addIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients);

    <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients);
}
