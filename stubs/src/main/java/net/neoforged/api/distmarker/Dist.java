// Stand-in, not NeoForge's.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
