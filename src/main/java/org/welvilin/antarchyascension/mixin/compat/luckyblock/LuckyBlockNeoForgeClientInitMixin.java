/*
 * Adds a client-only step to the end of Lucky Block's NeoForge mod constructor that calls the
 * static LuckyBlockClient.initClient() through reflection. The dist check comes first, so a
 * dedicated server never reaches the class lookup.
 */
package org.welvilin.antarchyascension.mixin.compat.luckyblock;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "dev.creoii.luckyblock.neoforge.LuckyBlockNeoForge", remap = false)
public abstract class LuckyBlockNeoForgeClientInitMixin {
    // On the client, runs Lucky Block's client initialization once the mod constructor has finished.
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void antarchyascension$initLuckyBlockClient(IEventBus modBus, CallbackInfo ci) {
        if (FMLEnvironment.dist != Dist.CLIENT) {
            return;
        }

        try {
            final Class<?> client = Class.forName("dev.creoii.luckyblock.client.LuckyBlockClient");
            // initClient is invoked with a null receiver as a static, no-argument method, and any
            // reflective failure is rethrown unchecked from the constructor.
            client.getDeclaredMethod("initClient").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize Lucky Block client atlas source", e);
        }
    }
}
