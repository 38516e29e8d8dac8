// Stand-in for Minecraft's BiomeSource, with the field Biolith adds to it.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.DimensionType;

public class BiomeSource {
    public ResourceKey<DimensionType> biolith$dimensionType;
}
