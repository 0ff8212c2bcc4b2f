// Stand-in, not NeoForge's own.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
