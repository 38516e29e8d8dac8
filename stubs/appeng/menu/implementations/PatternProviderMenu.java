// Stand-in for AE2's PatternProviderMenu.
package appeng.menu.implementations;

import java.util.*;

import appeng.menu.SlotSemantics;

public class PatternProviderMenu {
    private final Map<SlotSemantics, List<Object>> slots = new EnumMap<>(SlotSemantics.class);

    /**
     * AE2 takes Slot objects, not any object.
     */
    public void addSlot(Object slot, SlotSemantics semantic) { getSlots(semantic).add(slot); }
    public List<Object> getSlots(SlotSemantics semantic) { return slots.computeIfAbsent(semantic, key -> new ArrayList<>()); }
}
