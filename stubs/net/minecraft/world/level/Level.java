// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    /**
     * Null for unset positions; the game gives air.
     */
    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }

    /**
     * Ignores flags and block entities; always true.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return entities.get(pos); }
    public void setBlockEntity(BlockEntity entity) { entities.put(entity.getBlockPos(), entity); }

    /** Sends the block to the clients; a server level does this, the stand-in has no clients. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
}
