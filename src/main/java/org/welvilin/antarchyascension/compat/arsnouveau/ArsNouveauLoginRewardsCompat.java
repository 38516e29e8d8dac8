/*
 * On every player login, writes a true flag under a fixed key inside the player's persisted data
 * compound. The handler runs at highest priority, so the flag is in place before lower-priority
 * login handlers on the bus see the player.
 */
package org.welvilin.antarchyascension.compat.arsnouveau;

import net.minecraft.nbt.CompoundTag;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.welvilin.antarchyascension.AntarchyAscension;

@EventBusSubscriber(modid = AntarchyAscension.MODID)
public final class ArsNouveauLoginRewardsCompat {
    private static final String STARBUNCLE_PLUSH_REWARD = "an_plush";

    private ArsNouveauLoginRewardsCompat() {
    }

    // Marks the plush reward as already granted so it is never handed out on login
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void disableStarbunclePlushReward(PlayerEvent.PlayerLoggedInEvent event) {
        CompoundTag persistentData = event.getEntity().getPersistentData();
        // getCompound gives a fresh empty compound when the key is absent, such as on a first
        // login. That new tag is not attached to the parent, which is why it is put back
        // afterwards.
        CompoundTag persistedPlayerData = persistentData.getCompound("PlayerPersisted");
        persistedPlayerData.putBoolean(STARBUNCLE_PLUSH_REWARD, true);
        persistentData.put("PlayerPersisted", persistedPlayerData);
    }
}
