// Stand-in for Minecraft's CreativeModeTab, named by its key.
package net.minecraft.world.item;

public final class CreativeModeTab { }
