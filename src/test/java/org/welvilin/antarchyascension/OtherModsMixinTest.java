/*
 * Checks the mod's changes to four other mods. Using an End Remastered eye on an empty frame on
 * the server stores the eye's id path on the frame's block entity and sends one block update. A
 * Deimos recipe whose count exceeds its result's stack size is dropped and logged. Integrated
 * Mekanism gets only the four base factory tiers. Lucky Block's client init runs once when its mod
 * is constructed.
 */
package org.welvilin.antarchyascension;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.EYE;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import com.mars.deimos.datagen.DeimosRecipeGenerator;
import com.teamremastered.endrem.block.AncientPortalFrameEntity;
import com.teamremastered.endrem.item.EREnderEye;
import dev.creoii.luckyblock.client.LuckyBlockClient;
import dev.creoii.luckyblock.neoforge.LuckyBlockNeoForge;
import mekanism.common.tier.FactoryTier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import org.cyclops.integratedmekanism.capability.recipehandler.MekanismCapabilityLoader;
import org.junit.jupiter.api.Test;
import org.welvilin.antarchyascension.compat.endrem.EndRemPortalFrameEyeCompat;

/** End Remastered, Deimos, Integrated Mekanism and Lucky Block, through the mod's mixins. */
class OtherModsMixinTest {
    private static final BlockPos POS = new BlockPos(1, 64, 2);
    private static final BlockState EMPTY_FRAME = new BlockState(Map.of(EYE, false));
    /**
     * Registered as endrem:witch_eye, so the frame later stores the path witch_eye.
     */
    private static final EREnderEye EYE_ITEM = register("endrem:witch_eye", new EREnderEye(new Item.Properties()));

    static {
        // Stack size 1, so any result count above 1 cannot fit.
        register("deimos:tool", new Item(new Item.Properties().stacksTo(1)));
        // Default stack size, which a count of 64 still fits.
        register("deimos:gem", new Item(new Item.Properties()));
    }

    private static <T extends Item> T register(String id, T item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.tryParse(id), item);
    }

    /** A level with a frame at POS that the eye is used on; it keeps the block updates it sends. */
    private static final class FrameLevel extends Level {
        final List<Object> updates = new ArrayList<>();
        final InteractionResult result;

        FrameLevel(boolean clientSide, BlockState frame, BlockEntity entity) {
            super(clientSide);
            setBlock(POS, frame, 3);
            setBlockEntity(entity);
            // useOn runs inside the constructor after updates is initialised, so every update it
            // triggers is recorded and result is set once construction ends.
            result = EYE_ITEM.useOn(new UseOnContext(this, POS));
        }

        @Override
        public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
            // Records each update as its position, old state, new state and flags.
            updates.add(List.of(pos, oldState, newState, flags));
        }
    }

    @Test
    void insertedEyeIsKeptOnTheFrame() {
        AncientPortalFrameEntity frame = new AncientPortalFrameEntity(POS);
        FrameLevel level = new FrameLevel(false, EMPTY_FRAME, frame);
        BlockState filled = level.getBlockState(POS);
        // CONSUME comes from the eye item itself.
        assertEquals(InteractionResult.CONSUME, level.result);
        // The eye's id path is stored and the entity is marked changed.
        assertTrue("witch_eye".equals(frame.getEye()) && frame.changed);
        // Exactly one update, with the old and new state both the filled frame and flags 3; the
        // item's own setBlock uses flags 2 and adds no entry here.
        assertEquals(List.of(List.of(POS, filled, filled, 3)), level.updates);
    }

    @Test
    void eyeIsNotKeptOnTheClientOnAFilledFrameOrOnAnotherEntity() {
        AncientPortalFrameEntity clientFrame = new AncientPortalFrameEntity(POS);
        AncientPortalFrameEntity filledFrame = new AncientPortalFrameEntity(POS);
        // Client side: no update is sent and, as checked below, no eye is stored.
        assertTrue(new FrameLevel(true, EMPTY_FRAME, clientFrame).updates.isEmpty());
        // On a frame whose eye is already set, the item passes and nothing is stored.
        FrameLevel filled = new FrameLevel(false, EMPTY_FRAME.setValue(EYE, true), filledFrame);
        assertTrue(filled.result == InteractionResult.PASS && filled.updates.isEmpty());
        // A plain BlockEntity at POS is not a portal frame entity, so nothing happens.
        assertTrue(new FrameLevel(false, EMPTY_FRAME, new BlockEntity(POS)).updates.isEmpty());
        assertTrue(clientFrame.getEye() == null && filledFrame.getEye() == null);
        // setEye reports false for null, and for a subclass of the frame entity too.
        assertFalse(EndRemPortalFrameEyeCompat.setEye(null, "witch_eye"));
        assertFalse(EndRemPortalFrameEyeCompat.setEye(new AncientPortalFrameEntity(POS) { }, "witch_eye"));
    }

    /** How many recipes the shaped, shapeless, converter and stonecutting generators each emit for the result. */
    private static List<Integer> generate(String resultId, int count) {
        // A mutable list, because the shaped and shapeless generators take ArrayList.
        ArrayList<String> stick = new ArrayList<>(List.of("minecraft:stick"));
        List<Integer> emitted = new ArrayList<>();
        // This order fixes the list positions: shaped, shapeless, converter, stonecutting.
        for (Runnable generator : List.<Runnable>of(
                () -> DeimosRecipeGenerator.createShapedRecipeJson(stick, new ArrayList<>(List.of("A")), resultId, count),
                () -> DeimosRecipeGenerator.createShapelessRecipeJson(stick, resultId, count),
                () -> DeimosRecipeGenerator.createItemConvertorJson("minecraft:stick", resultId, count),
                () -> DeimosRecipeGenerator.createStoneCuttingJson("minecraft:stick", resultId, count))) {
            int before = DeimosRecipeGenerator.RECIPES.size();
            generator.run();
            // Each generator adds 1 when its recipe is emitted and 0 when it is blocked.
            emitted.add(DeimosRecipeGenerator.RECIPES.size() - before);
        }
        return emitted;
    }

    @Test
    void oversizedDeimosRecipesAreBlockedAndLoggedOnce() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures stderr, where the block messages go, and restores it in finally even if the
        // assert fails.
        System.setErr(new PrintStream(log, true));
        try {
            // A count of 16 against the tool's stack size of 1 blocks all four recipes.
            assertEquals(List.of(0, 0, 0, 0), generate("deimos:tool", 16));
        } finally {
            System.setErr(err);
        }
        // Four matching log lines split the log into five parts; the supplier prints the whole log
        // if the count is off.
        assertEquals(5, log.toString().split("INFO .*Blocked invalid Deimos-generated").length, log::toString);
    }

    @Test
    void deimosRecipesThatFitOrCannotBeCheckedAreEmitted() {
        // A blank id, a string that is not a valid id, and an unregistered id cannot be checked,
        // so all four recipes are emitted.
        for (String id : new String[] {" ", "Not An Id", "deimos:unknown"}) {
            assertEquals(List.of(1, 1, 1, 1), generate(id, 16), id);
        }
        // A count of 1 fits the tool's stack size of 1.
        assertEquals(List.of(1, 1, 1, 1), generate("deimos:tool", 1));
        // A count of 64 fits the gem's default stack size.
        assertEquals(List.of(1, 1, 1, 1), generate("deimos:gem", 64));
    }

    @Test
    void integratedMekanismGetsOnlyTheBaseFactoryTiers() {
        // Cleared first so that only this call's additions are compared.
        MekanismCapabilityLoader.RECIPE_HANDLER_TIERS.clear();
        MekanismCapabilityLoader.addRecipeHandler();
        // The order matters, and any other FactoryTier constants must be left out.
        assertEquals(List.of(FactoryTier.BASIC, FactoryTier.ADVANCED, FactoryTier.ELITE, FactoryTier.ULTIMATE),
                MekanismCapabilityLoader.RECIPE_HANDLER_TIERS);
    }

    @Test
    void luckyBlockClientIsInitialisedOnceAfterItsModOnTheClient() {
        int runs = LuckyBlockClient.initClientRuns;
        // Constructing the mod is what triggers the client init.
        new LuckyBlockNeoForge(BusBuilder.builder().build());
        // Exactly one more run than before, so the init is not repeated.
        assertEquals(runs + 1, LuckyBlockClient.initClientRuns);
    }
}
