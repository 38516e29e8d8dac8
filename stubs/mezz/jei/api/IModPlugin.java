// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerItemSubtypes(ISubtypeRegistration registration) { }
    default void onRuntimeAvailable(IJeiRuntime runtime) { }
}
