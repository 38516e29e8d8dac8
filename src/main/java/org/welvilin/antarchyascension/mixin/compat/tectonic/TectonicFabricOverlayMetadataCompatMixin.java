/*
 * Makes resource packs whose location id contains "tectonic" return null from getMetadataSection
 * when the requested section is fabric:overlays, before the normal metadata read runs. Other
 * sections and other packs fall through to the original method.
 */
package org.welvilin.antarchyascension.mixin.compat.tectonic;

import net.minecraft.server.packs.AbstractPackResources;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractPackResources.class)
public abstract class TectonicFabricOverlayMetadataCompatMixin {
    /**
     * Shadows the pack's own location() accessor, which is used to read the pack id.
     */
    @Shadow
    public abstract PackLocationInfo location();

    // Reports no fabric:overlays metadata section for packs whose id contains "tectonic".
    @Inject(method = "getMetadataSection", at = @At("HEAD"), cancellable = true)
    private <T> void antarchyascension$skipTectonicFabricOverlays(
            MetadataSectionSerializer<T> serializer,
            CallbackInfoReturnable<T> cir
    ) {
        // The section name is checked first, so location() is only read for fabric:overlays
        // requests. The id test is a case-sensitive substring match, so an id containing
        // "Tectonic" does not match.
        if ("fabric:overlays".equals(serializer.getMetadataSectionName())
                && location().id().contains("tectonic")) {
            // Setting a return value on this cancellable injection ends the method, so callers
            // receive null.
            cir.setReturnValue(null);
        }
    }
}
