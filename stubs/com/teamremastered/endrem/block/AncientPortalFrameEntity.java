// Stand-in for End Remastered's portal frame block entity.
package com.teamremastered.endrem.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AncientPortalFrameEntity extends BlockEntity {
    private String eye;

    public AncientPortalFrameEntity(BlockPos pos) { super(pos); }
    public String getEye() { return eye; }
    public void setEye(String eye) { this.eye = eye; }
}
