/*
 * Sets the eye on an End Remastered portal-frame block entity by reflection, so the code needs no
 * compile-time link to that mod. Other entities, and null, return false untouched.
 */
package org.welvilin.antarchyascension.compat.endrem;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class EndRemPortalFrameEyeCompat {
    private static final String FRAME_ENTITY_CLASS = "com.teamremastered.endrem.block.AncientPortalFrameEntity";

    private EndRemPortalFrameEyeCompat() {
    }

    public static boolean setEye(BlockEntity entity, String eye) {
        // The class name must match exactly, so a subclass of the frame entity is rejected too.
        if (entity == null || !entity.getClass().getName().equals(FRAME_ENTITY_CLASS)) {
            return false;
        }

        try {
            entity.getClass().getMethod("setEye", String.class).invoke(entity, eye);
            // Marks the entity dirty so the new eye is saved with its chunk.
            entity.setChanged();
            return true;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException exception) {
            throw new IllegalStateException("Cannot update End Remastered portal-frame eye", exception);
        }
    }
}
