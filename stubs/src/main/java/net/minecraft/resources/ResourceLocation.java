// Stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return parse(namespace + ":" + path); }
    public static ResourceLocation withDefaultNamespace(String path) { return parse(path); }
    /**
     * An invalid id throws NullPointerException here, whereas Minecraft throws
     * ResourceLocationException.
     */
    public static ResourceLocation parse(String id) { return java.util.Objects.requireNonNull(tryParse(id), id); }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    public static ResourceLocation tryParse(String id) {
        String[] parts = ("minecraft:" + id).split(":");
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new ResourceLocation(parts[parts.length - 2], parts[parts.length - 1]) : null;
    }
}
