// Stand-in for AE2's Upgrades.
package appeng.api.upgrades;

import java.util.*;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class Upgrades {
    private static final Map<Item, Map<Item, Integer>> MAX_BY_CARD = new HashMap<>();

    /**
     * The group is ignored here; AE2 uses it for card tooltips.
     */
    public static void add(ItemLike card, ItemLike host, int maxCount, String group) {
        MAX_BY_CARD.computeIfAbsent(card.asItem(), key -> new HashMap<>()).put(host.asItem(), maxCount);
    }

    public static int getMaxInstallable(ItemLike card, ItemLike host) {
        return MAX_BY_CARD.getOrDefault(card.asItem(), Map.of()).getOrDefault(host.asItem(), 0);
    }
}
