// Stand-in, not Minecraft's real class.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return parse(namespace + ":" + path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }

    public static ResourceLocation parse(String id) {
        ResourceLocation location = tryParse(id);
        if (location == null) { throw new IllegalArgumentException("Invalid id " + id); }
        return location;
    }

    public static ResourceLocation tryParse(String id) {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) { return null; }
        String[] parts = id.contains(":") ? id.split(":") : new String[] {"minecraft", id};
        return new ResourceLocation(parts[0], parts[1]);
    }
}
