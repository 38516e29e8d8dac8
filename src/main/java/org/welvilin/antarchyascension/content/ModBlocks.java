/*
 * Registers two plain blocks with default properties in a NeoForge deferred register under the mod
 * id. Their holders only resolve after BLOCKS is registered on the mod event bus and block
 * registration has run, and calling get() before that throws.
 */
package org.welvilin.antarchyascension.content;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.welvilin.antarchyascension.AntarchyAscension;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.createBlocks(AntarchyAscension.MODID);

    public static final DeferredHolder<Block, Block> RAW_DENSE_URANIUM_BLOCK =
            BLOCKS.register("raw_dense_uranium_block", () -> new Block(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, Block> DENSE_URANIUM_BLOCK =
            BLOCKS.register("dense_uranium_block", () -> new Block(BlockBehaviour.Properties.of()));

    private ModBlocks() {
    }
}
