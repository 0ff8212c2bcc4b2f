// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.level.storage.loot.functions;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class SetEnchantmentsFunction {
    private final Map<Holder<Enchantment>, ConstantValue> enchantments;

    private SetEnchantmentsFunction(Map<Holder<Enchantment>, ConstantValue> enchantments) {
        this.enchantments = enchantments;
    }

    public void apply(ItemStack stack) {
        enchantments.forEach((enchantment, level) -> stack.enchant(enchantment, (int) level.value()));
    }

    public static final class Builder {
        private final Map<Holder<Enchantment>, ConstantValue> enchantments = new LinkedHashMap<>();

        public Builder withEnchantment(Holder<Enchantment> enchantment, ConstantValue level) {
            enchantments.put(enchantment, level);
            return this;
        }

        public SetEnchantmentsFunction build() {
            return new SetEnchantmentsFunction(enchantments);
        }
    }
}
