// Stand-in for AE2 Helpers' AutoCraftingWatcher.
package rearth.ae2helpers.client;

public final class AutoCraftingWatcher {
    public static final AutoCraftingWatcher INSTANCE = new AutoCraftingWatcher();

    /** The recipe waiting to be inserted into the crafting grid; null when none. */
    public Object pendingInsertion;

    public void clear() { pendingInsertion = null; }
}
