// Stand-in for FML's ModList: the other loaded mods are the ids in the setting host.mods.
package net.neoforged.fml;

import java.util.List;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) {
        return List.of(System.getProperty("host.mods", "").split(",")).contains(modId);
    }
}
