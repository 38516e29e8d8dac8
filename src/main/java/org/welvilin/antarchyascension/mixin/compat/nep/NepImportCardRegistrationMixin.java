/*
 * Cancels Applied Energistics' Upgrades.add at its start whenever the card's registry key is
 * nep:import_card, so no host, max count or group is recorded for that card. Every other card
 * passes through to the original method.
 */
package org.welvilin.antarchyascension.mixin.compat.nep;

import appeng.api.upgrades.Upgrades;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Upgrades.class)
public abstract class NepImportCardRegistrationMixin {
    // Skips registering the NEP import card as an upgrade for any host.
    @Inject(
            method = "add(Lnet/minecraft/world/level/ItemLike;Lnet/minecraft/world/level/ItemLike;ILjava/lang/String;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void antarchyascension$excludeNepImportCard(
            ItemLike card,
            ItemLike host,
            int maxCount,
            String group,
            CallbackInfo ci
    ) {
        // The key is turned into its namespace:path string, so only an exact match on both parts
        // cancels the call.
        if (BuiltInRegistries.ITEM.getKey(card.asItem()).toString().equals("nep:import_card")) {
            ci.cancel();
        }
    }
}
