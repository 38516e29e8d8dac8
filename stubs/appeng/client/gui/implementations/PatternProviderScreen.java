// Stand-in for AE2's PatternProviderScreen.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseScreen;
import appeng.menu.implementations.PatternProviderMenu;

public class PatternProviderScreen extends AEBaseScreen<PatternProviderMenu> {
    /**
     * AE2's constructor also takes the inventory, title and style.
     */
    public PatternProviderScreen(PatternProviderMenu menu) { super(menu); }
}
