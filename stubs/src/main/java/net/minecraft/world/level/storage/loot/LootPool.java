// Stand-in.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record LootPool(String name, ConstantValue rolls, LootItemRandomChanceCondition chance, LootItem entry) {
    public static Builder lootPool() { return new Builder(); }
    public static final class Builder {
        private String name;
        private ConstantValue rolls;
        private LootItemRandomChanceCondition chance;
        private LootItem entry;
        public Builder name(String name) { this.name = name; return this; }
        public Builder setRolls(ConstantValue rolls) { this.rolls = rolls; return this; }
        /**
         * Keeps only the last condition, as add keeps only the last entry, whereas Minecraft's
         * builder collects all of them.
         */
        public Builder when(LootItemRandomChanceCondition chance) { this.chance = chance; return this; }
        public Builder add(LootItem entry) { this.entry = entry; return this; }
        public LootPool build() { return new LootPool(name, rolls, chance, entry); }
    }
}
