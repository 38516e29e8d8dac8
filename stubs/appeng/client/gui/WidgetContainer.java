// Stand-in for AE2's WidgetContainer.
package appeng.client.gui;

import java.util.*;
import java.util.function.Consumer;

import appeng.client.gui.style.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.Rect2i;

public class WidgetContainer {
    private final ScreenStyle style;
    private final Map<String, AbstractWidget> widgets = new LinkedHashMap<>();

    public WidgetContainer(ScreenStyle style) { this.style = style; }
    public void add(String id, AbstractWidget widget) { widgets.put(id, widget); }

    /** Places each widget by its style, from the left (else the right) and the top of the screen. */
    public void populateScreen(Consumer<AbstractWidget> addWidget, Rect2i bounds, AEBaseScreen<?> screen) {
        widgets.forEach((id, widget) -> {
            WidgetStyle widgetStyle = style.getWidget(id);
            widget.width = widgetStyle.getWidth();
            widget.height = widgetStyle.getHeight();
            widget.x = widgetStyle.getLeft() != null ? bounds.getX() + widgetStyle.getLeft()
                    : bounds.getX() + bounds.getWidth() - widgetStyle.getRight() - widget.width;
            // Top only; AE2 can also place a widget by a bottom offset.
            widget.y = bounds.getY() + (widgetStyle.getTop() == null ? 0 : widgetStyle.getTop());
            addWidget.accept(widget);
        });
    }
}
