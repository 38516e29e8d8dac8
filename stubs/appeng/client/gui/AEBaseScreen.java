// Stand-in for AE2's AEBaseScreen.
package appeng.client.gui;

public class AEBaseScreen<T> {
    private final T menu;

    public AEBaseScreen(T menu) { this.menu = menu; }
    public T getMenu() { return menu; }
}
