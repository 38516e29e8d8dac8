// Stand-in for End Remastered's eye item.
package com.teamremastered.endrem.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class EREnderEye extends Item {
    public EREnderEye(Properties properties) { super(properties); }

    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        if (state == null || !state.hasProperty(BlockStateProperties.EYE) || state.getValue(BlockStateProperties.EYE)) {
            return InteractionResult.PASS;
        }
        // The held eye stack is never shrunk here, unlike End Remastered's item, which uses the
        // eye up.
        level.setBlock(pos, state.setValue(BlockStateProperties.EYE, true), 2);
        return InteractionResult.CONSUME;
    }
}
