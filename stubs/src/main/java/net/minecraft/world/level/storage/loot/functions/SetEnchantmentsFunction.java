// Stand-in.
package net.minecraft.world.level.storage.loot.functions;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class SetEnchantmentsFunction {
    /**
     * No build method here, unlike Minecraft's builder.
     */
    public static final class Builder {
        public final Map<Holder<Enchantment>, ConstantValue> levels = new HashMap<>();
        public Builder withEnchantment(Holder<Enchantment> enchantment, ConstantValue level) { levels.put(enchantment, level); return this; }
    }
}
