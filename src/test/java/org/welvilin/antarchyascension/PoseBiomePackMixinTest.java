/*
 * Checks three of the mod's changes. The Helium Flamingo charm's swimming pose never overrides or
 * clears a pose that another caller forced. Biolith's dimension type field on BiomeSource is
 * readable through the mod's accessor. Packs with the id mod/tectonic report no fabric:overlays
 * metadata while keeping their other sections.
 */
package org.welvilin.antarchyascension;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.entity.Pose.*;

import java.util.Map;

import it.hurts.shatterbyte.reliquified_artifacts.items.charm.HeliumFlamingoItem.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.BiomeSource;
import org.junit.jupiter.api.Test;
import org.welvilin.antarchyascension.mixin.compat.biolith.BiolithDimensionTypeAccessor;

/** Forced pose, Biolith and Tectonic, through the mod's mixins. */
class PoseBiomePackMixinTest {
    @Test
    void heliumSwimmingIsDroppedWhileAnotherPoseIsOnAndNeverClearsIt() {
        Player player = new Player();
        player.setForcedPose(CROUCHING);
        // A true client tick would force swimming, but crouching is already forced, so it is
        // skipped.
        HeliumFlamingoClientEvent.onPlayerTick(player, true);
        // A false common tick clears only a swimming pose the charm set, so crouching stays.
        CommonEvent.onPlayerTick(player, false);
        assertEquals(CROUCHING, player.getForcedPose());
    }

    @Test
    void heliumClearsOnlyItsOwnPoseAndOtherCallersTakeItOver() {
        Player player = new Player();
        CommonEvent.onPlayerTick(player, false);
        HeliumFlamingoClientEvent.onPlayerTick(player, true);
        // A second true tick changes nothing.
        HeliumFlamingoClientEvent.onPlayerTick(player, true);
        assertEquals(SWIMMING, player.getForcedPose());
        // Clears the swimming pose because the charm set it.
        CommonEvent.onPlayerTick(player, false);
        assertNull(player.getForcedPose());

        CommonEvent.onPlayerTick(player, true);
        // Another caller forcing crouch takes over the pose, so the false tick after it leaves the
        // pose alone.
        player.setForcedPose(CROUCHING);
        HeliumFlamingoClientEvent.onPlayerTick(player, false);
        assertEquals(CROUCHING, player.getForcedPose());
        // Clearing the pose by hand still works afterwards.
        player.setForcedPose(null);
        assertNull(player.getForcedPose());
    }

    @Test
    void biomeSourceGivesBiolithsDimensionType() {
        BiomeSource source = new BiomeSource();
        source.biolith$dimensionType = new ResourceKey<>(ResourceLocation.tryParse("minecraft:the_end"));
        // The accessor returns the very key object stored in the field.
        assertSame(source.biolith$dimensionType, ((BiolithDimensionTypeAccessor) source).antarchyascension$getBiolithDimensionType());
    }

    @Test
    void tectonicPacksLoseOnlyTheirFabricOverlays() {
        MetadataSectionSerializer<Object> overlays = () -> "fabric:overlays";
        Map<String, Object> sections = Map.of("fabric:overlays", "overlay", "pack", "description");
        AbstractPackResources tectonic = new AbstractPackResources(new PackLocationInfo("mod/tectonic"), sections);
        // Only the tectonic pack loses the overlays section; its pack section and another pack's
        // overlays are kept.
        assertNull(tectonic.getMetadataSection(overlays));
        assertEquals("description", tectonic.getMetadataSection(() -> "pack"));
        assertEquals("overlay", new AbstractPackResources(new PackLocationInfo("mod/terralith"), sections).getMetadataSection(overlays));
    }
}
