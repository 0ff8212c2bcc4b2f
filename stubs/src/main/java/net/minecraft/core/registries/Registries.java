// Stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    public static final ResourceKey<net.minecraft.core.Registry<net.minecraft.world.item.enchantment.Enchantment>> ENCHANTMENT =
            new ResourceKey<>(null, ResourceLocation.parse("enchantment"));
    public static final ResourceKey<?> ENTITY_TYPE = new ResourceKey<>(null, ResourceLocation.parse("entity_type"));
}
