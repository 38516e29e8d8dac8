// Stand-in for AE2's ScreenStyle.
package appeng.client.gui.style;

import java.util.Map;

public class ScreenStyle {
    private final Map<String, WidgetStyle> widgets;

    /**
     * AE2 reads these styles from JSON instead.
     */
    public ScreenStyle(Map<String, WidgetStyle> widgets) { this.widgets = widgets; }

    public WidgetStyle getWidget(String id) {
        WidgetStyle style = widgets.get(id);
        if (style == null) {
            throw new IllegalStateException("Screen is missing widget style " + id);
        }
        return style;
    }
}
