// Stand-in for Reliquified Artifacts' Helium Flamingo charm: its client and common event
// classes force the swimming pose while the charm glides and clear it when it stops.
package it.hurts.shatterbyte.reliquified_artifacts.items.charm;

import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

public class HeliumFlamingoItem {
    public static class HeliumFlamingoClientEvent {
        public static void onPlayerTick(Player player, boolean gliding) {
            player.setForcedPose(gliding ? Pose.SWIMMING : null);
        }
    }

    public static class CommonEvent {
        public static void onPlayerTick(Player player, boolean gliding) {
            player.setForcedPose(gliding ? Pose.SWIMMING : null);
        }
    }
}
