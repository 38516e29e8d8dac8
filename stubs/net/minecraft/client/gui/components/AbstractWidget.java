// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

public class AbstractWidget {
    public int x;
    public int y;
    public int width;
    public int height;
}
