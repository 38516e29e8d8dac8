// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    /** Null when the id is not valid: lower-case namespace [a-z0-9_.-] and path [a-z0-9_.-/]. */
    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
    }

    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
}
