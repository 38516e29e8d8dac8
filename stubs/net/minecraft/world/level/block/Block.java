// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;

    /**
     * Properties are ignored here.
     */
    public Block(Properties properties) { }
}
