// Stand-in for JEI's runtime as a plugin sees it.
package host;

import java.util.*;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.runtime.*;
import net.minecraft.world.item.*;

public class JeiHost implements ISubtypeRegistration, IJeiRuntime, IIngredientManager, IEditModeConfig {
    public final Map<Item, ISubtypeInterpreter<ItemStack>> interpreters = new LinkedHashMap<>();
    /**
     * Hidden ingredients match by object identity here, so only the exact instance added counts;
     * JEI's config file hides by ingredient id.
     */
    public final Set<Object> hiddenUsingConfigFile = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<IIngredientType<?>, List<Object>> ingredients = new LinkedHashMap<>();

    /** The ingredients of a type, registering the type when it is new. */
    @SuppressWarnings("unchecked")
    public <V> List<V> ingredients(IIngredientType<V> type) {
        // Any call naming a new type registers it here, so getRegisteredIngredientTypes also lists
        // types only queried; JEI fixes its types at startup.
        return (List<V>) ingredients.computeIfAbsent(type, key -> new ArrayList<>());
    }

    @Override public void registerSubtypeInterpreter(Item item, ISubtypeInterpreter<ItemStack> interpreter) {
        interpreters.put(item, interpreter);
    }

    @Override public IIngredientManager getIngredientManager() { return this; }
    @Override public IEditModeConfig getEditModeConfig() { return this; }
    @Override public Collection<ItemStack> getAllItemStacks() { return List.copyOf(ingredients(VanillaTypes.ITEM_STACK)); }
    @Override public Collection<IIngredientType<?>> getRegisteredIngredientTypes() { return List.copyOf(ingredients.keySet()); }

    @Override public <V> boolean isIngredientHiddenUsingConfigFile(ITypedIngredient<V> ingredient) {
        return hiddenUsingConfigFile.contains(ingredient.getIngredient());
    }

    @Override public <V> Collection<ITypedIngredient<V>> getAllTypedIngredients(IIngredientType<V> type) {
        return ingredients(type).stream().<ITypedIngredient<V>>map(ingredient -> () -> ingredient).toList();
    }

    @Override public <V> void addIngredientsAtRuntime(IIngredientType<V> type, Collection<V> added) {
        ingredients(type).addAll(added);
    }

    @Override public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> removed) {
        ingredients(type).removeAll(removed);
    }
}
