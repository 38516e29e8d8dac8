// Stand-in for Minecraft's Player, with NeoForge's persistent data.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Pose;

public class Player {
    private final CompoundTag persistentData = new CompoundTag();
    private Pose forcedPose;

    public CompoundTag getPersistentData() { return persistentData; }
    public Pose getForcedPose() { return forcedPose; }
    public void setForcedPose(Pose pose) { this.forcedPose = pose; }
}
