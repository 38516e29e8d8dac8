/*
 * Runs after an EndRem eye item's use on a block returns and records which eye went into the
 * clicked portal frame. It hands the item's registry path to the frame compat helper and pushes a
 * block update when that helper reports a change.
 */
package org.welvilin.antarchyascension.mixin.compat.endrem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.welvilin.antarchyascension.compat.endrem.EndRemPortalFrameEyeCompat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Persists the eye directly inserted into an EndRem portal frame on the
 * frame's block entity.
 */
@Pseudo
@Mixin(targets = "com.teamremastered.endrem.item.EREnderEye", remap = false)
public abstract class EndRemEyeInsertionMixin {

    @Inject(method = "useOn(Lnet/minecraft/world/item/context/UseOnContext;)Lnet/minecraft/world/InteractionResult;",
            at = @At("RETURN"),
            remap = false)
    private void antarchyascension$saveInsertedEye(final UseOnContext context,
                                                   final CallbackInfoReturnable<InteractionResult> cir) {
        final Level level = context.getLevel();
        // Only the server stores the eye, and only a CONSUME result counts as an insertion. Other
        // results skip the work.
        if (level.isClientSide || cir.getReturnValue() != InteractionResult.CONSUME) {
            return;
        }

        final BlockPos pos = context.getClickedPos();
        final BlockState state = level.getBlockState(pos);
        // Because this runs after useOn, the state read here is the one useOn left. Blocks without
        // a true eye property are ignored.
        if (!state.hasProperty(BlockStateProperties.EYE) || !state.getValue(BlockStateProperties.EYE)) {
            return;
        }

        final BlockEntity entity = level.getBlockEntity(pos);
        // Only the path of the item's id is passed, so its namespace is dropped.
        final String eye = BuiltInRegistries.ITEM.getKey((Item) (Object) this).getPath();
        if (EndRemPortalFrameEyeCompat.setEye(entity, eye)) {
            // Clients are resynced only when setEye reports a stored change. UPDATE_ALL notifies
            // neighbours and sends the update to clients.
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
        }
    }
}
