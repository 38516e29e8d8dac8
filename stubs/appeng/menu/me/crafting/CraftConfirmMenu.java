// Stand-in for AE2's CraftConfirmMenu.
package appeng.menu.me.crafting;

public class CraftConfirmMenu {
    private final boolean clientSide;

    public CraftConfirmMenu(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }

    /** Cancels the preview; AE2 then reopens the terminal, which the stand-in has not. */
    public void goBack() { }
}
