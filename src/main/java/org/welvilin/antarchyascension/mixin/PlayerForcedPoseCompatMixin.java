/*
 * Guards Player.setForcedPose so that calls coming from the Helium Flamingo event handlers cannot
 * override or clear a forced pose set by other code. Each call is classified by walking the call
 * stack. Non-Helium calls pass untouched and reset a per-player ownership flag. Helium calls go
 * through only when no forced pose exists or the existing one is Helium's own.
 */
package org.welvilin.antarchyascension.mixin;

import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerForcedPoseCompatMixin {

    @Unique
    private static final String antarchyascension$HELIUM_CLIENT =
            "it.hurts.shatterbyte.reliquified_artifacts.items.charm.HeliumFlamingoItem$HeliumFlamingoClientEvent";

    @Unique
    private static final String antarchyascension$HELIUM_COMMON =
            "it.hurts.shatterbyte.reliquified_artifacts.items.charm.HeliumFlamingoItem$CommonEvent";

    @Unique
    private static final StackWalker antarchyascension$STACK_WALKER =
            StackWalker.getInstance();

    /**
     * True only between a Helium SWIMMING call that went through and the next call that clears it.
     * It is stored separately on each Player object.
     */
    @Unique
    private boolean antarchyascension$heliumOwnsPose;

    @Inject(method = "setForcedPose", at = @At("HEAD"), cancellable = true)
    private void antarchyascension$protectForcedPose(final Pose pose,
                                                     final CallbackInfo ci) {
        final Player player = (Player) (Object) this;

        // Only the first 12 frames are examined, and these include this handler and setForcedPose
        // itself. A Helium caller nested deeper therefore counts as non-Helium.
        final boolean fromHeliumFlamingo =
                antarchyascension$STACK_WALKER.walk(frames ->
                        frames.limit(12L)
                                .map(StackWalker.StackFrame::getClassName)
                                .anyMatch(name ->
                                        name.equals(antarchyascension$HELIUM_CLIENT)
                                                || name.equals(antarchyascension$HELIUM_COMMON)));

        if (!fromHeliumFlamingo) {
            this.antarchyascension$heliumOwnsPose = false;
            return;
        }

        final Pose currentPose = player.getForcedPose();

        /*
         * Helium Flamingo may only force SWIMMING when no other forced pose is
         * active, or when the current forced pose is already its own.
         */
        if (pose == Pose.SWIMMING) {
            if (currentPose != null && !this.antarchyascension$heliumOwnsPose) {
                ci.cancel();
                return;
            }

            this.antarchyascension$heliumOwnsPose = true;
            return;
        }

        /*
         * Helium can only clear its own pose. If Capsicum is sneaking, its forced
         * pose must survive Helium's tick.
         */
        if (pose == null) {
            if (this.antarchyascension$heliumOwnsPose) {
                this.antarchyascension$heliumOwnsPose = false;
                return;
            }

            // For example, another caller forces CROUCHING, which clears the flag, and Helium's
            // null call then reaches here and is cancelled. A null call over no pose passes, and
            // Helium poses other than SWIMMING or null pass with the flag unchanged.
            if (currentPose != null) {
                ci.cancel();
            }
        }
    }
}
