// Stand-in for AE2's SlotSemantics.
package appeng.menu;

public enum SlotSemantics {
    UPGRADE
}
