// Stand-in for Minecraft's AbstractPackResources.
package net.minecraft.server.packs;

import java.util.Map;

import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public class AbstractPackResources {
    private final PackLocationInfo location;
    private final Map<String, Object> metadata;

    public AbstractPackResources(PackLocationInfo location, Map<String, Object> metadata) {
        this.location = location;
        this.metadata = metadata;
    }

    public PackLocationInfo location() { return location; }

    /**
     * Hands back a stored object; the game parses pack.mcmeta instead.
     */
    @SuppressWarnings("unchecked") public <T> T getMetadataSection(MetadataSectionSerializer<T> serializer) {
        return (T) metadata.get(serializer.getMetadataSectionName());
    }
}
