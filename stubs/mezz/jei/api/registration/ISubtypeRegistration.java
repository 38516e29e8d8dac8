// Stand-in for JEI's ISubtypeRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.ingredients.subtypes.ISubtypeInterpreter;
import net.minecraft.world.item.*;

public interface ISubtypeRegistration {
    void registerSubtypeInterpreter(Item item, ISubtypeInterpreter<ItemStack> interpreter);
}
