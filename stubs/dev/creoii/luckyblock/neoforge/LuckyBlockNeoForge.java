// Stand-in for Lucky Block's NeoForge mod class.
package dev.creoii.luckyblock.neoforge;

import net.neoforged.bus.api.IEventBus;

public class LuckyBlockNeoForge {
    public LuckyBlockNeoForge(IEventBus modBus) { }
}
