/*
 * Reads a dimension type key from a field that Biolith's own mixin adds to BiomeSource. Remapping
 * is off because that field name is not part of the game's mappings.
 */
package org.welvilin.antarchyascension.mixin.compat.biolith;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Dynamic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BiomeSource.class)
public interface BiolithDimensionTypeAccessor {
    @Dynamic("Added to BiomeSource by Biolith MixinBiomeSource")
    @Accessor(value = "biolith$dimensionType", remap = false)
    ResourceKey<DimensionType> antarchyascension$getBiolithDimensionType();
}
