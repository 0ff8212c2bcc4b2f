// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class LootPool {
    private final Builder builder;

    private LootPool(Builder builder) {
        this.builder = builder;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public String getName() {
        return builder.name;
    }

    /**
     * When every condition holds, each roll gives one of the entries.
     */
    public void addRandomItems(Consumer<ItemStack> output, Random random) {
        if (builder.conditions.stream().allMatch(condition -> condition.test(random))) {
            for (int roll = 0; roll < builder.rolls.value(); roll++) {
                output.accept(builder.entries.get(random.nextInt(builder.entries.size())).createItemStack());
            }
        }
    }

    public static final class Builder {
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();
        private String name;
        private ConstantValue rolls = ConstantValue.exactly(1.0F);

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder setRolls(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder when(LootItemRandomChanceCondition condition) {
            conditions.add(condition);
            return this;
        }

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool build() {
            return new LootPool(this);
        }
    }
}
