// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntity {
    private final BlockPos pos;
    /** Set by setChanged, so the entity is saved. */
    public boolean changed;

    public BlockEntity(BlockPos pos) { this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
    public void setChanged() { changed = true; }
}
