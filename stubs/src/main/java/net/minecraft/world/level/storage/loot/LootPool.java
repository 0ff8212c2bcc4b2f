// Stand-in, not Minecraft's real class.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record LootPool(String name, ConstantValue rolls, List<LootItemRandomChanceCondition> conditions, List<LootItem> entries) {
    public static Builder lootPool() { return new Builder(); }

    public static final class Builder {
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();
        private String name;
        private ConstantValue rolls;
        public Builder name(String name) { this.name = name; return this; }
        public Builder setRolls(ConstantValue rolls) { this.rolls = rolls; return this; }
        public Builder when(LootItemRandomChanceCondition condition) { conditions.add(condition); return this; }
        public Builder add(LootItem entry) { entries.add(entry); return this; }
        public LootPool build() { return new LootPool(name, rolls, conditions, entries); }
    }
}
