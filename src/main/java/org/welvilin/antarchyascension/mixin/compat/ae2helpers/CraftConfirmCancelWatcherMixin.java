/*
 * Hooks the crafting-confirmation menu's back action. On the client, with AE2 Helpers installed,
 * the helper's auto-crafting watcher singleton is looked up by reflection and cleared before the
 * menu goes back.
 */
package org.welvilin.antarchyascension.mixin.compat.ae2helpers;

import appeng.menu.me.crafting.CraftConfirmMenu;

import net.neoforged.fml.ModList;

import org.welvilin.antarchyascension.AntarchyAscension;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Clears AE2 Helpers' pending automatic crafting-recipe insertion when a
 * crafting preview is cancelled on the client.
 */
@Mixin(CraftConfirmMenu.class)
public abstract class CraftConfirmCancelWatcherMixin {

    @Inject(method = "goBack", at = @At("HEAD"))
    private void antarchyascension$cancelPendingAutoInsert(final CallbackInfo ci) {
        // Server-side menus, and installs without ae2helpers, return at once, so the reflective
        // lookup below runs only on the client.
        if (!((CraftConfirmMenu) (Object) this).isClientSide()
                || !ModList.get().isLoaded("ae2helpers")) {
            return;
        }

        // Keep the Helpers class strictly client-scoped.
        try {
            final Class<?> watcherClass =
                    Class.forName("rearth.ae2helpers.client.AutoCraftingWatcher");
            final Object watcher =
                    watcherClass.getField("INSTANCE").get(null);
            watcherClass.getMethod("clear").invoke(watcher);
        } catch (final ReflectiveOperationException exception) {
            // A missing class, field or method is only logged. The injection is not cancellable,
            // so goBack runs either way.
            AntarchyAscension.LOGGER.warn(
                    "Could not clear AE2 Helpers' pending recipe insertion after cancelling a craft",
                    exception
            );
        }
    }
}
