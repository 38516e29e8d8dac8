// Stand-in for AE2's WidgetStyle.
package appeng.client.gui.style;

/**
 * AE2's widget style also has a bottom offset, which this stub lacks.
 */
public class WidgetStyle {
    private Integer left;
    private Integer right;
    private Integer top;
    private int width;
    private int height;
    private boolean hideEdge;

    public Integer getLeft() { return left; }
    public void setLeft(Integer left) { this.left = left; }
    public Integer getRight() { return right; }
    public void setRight(Integer right) { this.right = right; }
    public Integer getTop() { return top; }
    public void setTop(Integer top) { this.top = top; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public boolean isHideEdge() { return hideEdge; }
    public void setHideEdge(boolean hideEdge) { this.hideEdge = hideEdge; }
}
