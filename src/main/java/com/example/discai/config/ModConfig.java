/*
 * Declares the common config spec with three sections: reactor, fear and world. Every entry is
 * defined on one static builder while COMMON is being built, and the spec is built after that.
 * Because of this, field order decides which section each entry falls in and how the file is laid
 * out.
 */
package com.example.discai.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;

// Конфиг мода: config/discai-common.toml (поля создаются по порядку)
public class ModConfig {
    /**
     * The builder must exist before COMMON, because COMMON's field initialisers define every entry
     * on it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final Common COMMON = new Common();
    /**
     * Built after COMMON; if this line ran first, the spec would have no entries.
     */
    public static final ForgeConfigSpec COMMON_SPEC = BUILDER.build();

    public static class Common {
        // Реактор
        public final IntValue reactorRadius = BUILDER.push("reactor").comment("Radius of the reactor blast").defineInRange("reactorRadius", 16, 1, 256);
        public final IntValue reactorMinY = BUILDER.defineInRange("reactorMinY", -64, -64, 320);
        /**
         * Each Y bound is checked only against -64..320, separately from the other.
         */
        public final IntValue reactorMaxY = BUILDER.defineInRange("reactorMaxY", 320, -64, 320);
        /**
         * comment() applies to the define it is chained to; this one defaults to false.
         */
        public final BooleanValue autoReactorEnabled = BUILDER.comment("Reactor auto-spawn, off unless turned on").define("autoReactorEnabled", false);
        public final IntValue autoReactorChancePercent = BUILDER.defineInRange("autoReactorChancePercent", 10, 0, 100);
        // Страх
        public final DoubleValue totemFearIncreaseOnDiscPlay = BUILDER.pop().push("fear").defineInRange("totemFearIncreaseOnDiscPlay", 20.0, 0.0, 100.0);
        public final DoubleValue totemFearIncreaseNearby = BUILDER.defineInRange("totemFearIncreaseNearby", 10.0, 0.0, 100.0);
        /**
         * At 20 ticks per second the default 0.02 per tick is 0.4 per second, so fear drops from
         * 100 to 0 in 250 seconds.
         */
        public final DoubleValue fearDecayRate = BUILDER.comment("Fear lost per tick").defineInRange("fearDecayRate", 0.02, 0.0, 10.0);
        public final DoubleValue fearFromMobsRadius = BUILDER.defineInRange("fearFromMobsRadius", 16.0, 1.0, 128.0);
        public final DoubleValue fearFromMobsBaseAmountPerSecond = BUILDER.defineInRange("fearFromMobsBaseAmountPerSecond", 0.5, 0.0, 100.0);
        public final DoubleValue fearFromMobsMaxPerMob = BUILDER.defineInRange("fearFromMobsMaxPerMob", 5.0, 0.0, 100.0);
        public final DoubleValue fearFromMobsBlackWatcherWeight = BUILDER.defineInRange("fearFromMobsBlackWatcherWeight", 3.0, 0.0, 100.0);
        public final DoubleValue fearFromMobsSpiderWeight = BUILDER.defineInRange("fearFromMobsSpiderWeight", 1.0, 0.0, 100.0);
        public final DoubleValue fearFromMobsBolotnoeWeight = BUILDER.defineInRange("fearFromMobsBolotnoeWeight", 2.0, 0.0, 100.0);
        public final DoubleValue fearFromMobsPhantomFaceWeight = BUILDER.defineInRange("fearFromMobsPhantomFaceWeight", 2.0, 0.0, 100.0);
        public final DoubleValue fearFromMobsTricksterWeight = BUILDER.defineInRange("fearFromMobsTricksterWeight", 2.0, 0.0, 100.0);
        public final DoubleValue fearFromMobsFakePlayerWeight = BUILDER.defineInRange("fearFromMobsFakePlayerWeight", 1.5, 0.0, 100.0);
        public final DoubleValue fearFromMobsDVillagerWeight = BUILDER.defineInRange("fearFromMobsDVillagerWeight", 1.5, 0.0, 100.0);
        public final DoubleValue fearFromMobsGiantSquidWeight = BUILDER.defineInRange("fearFromMobsGiantSquidWeight", 2.0, 0.0, 100.0);
        public final DoubleValue fearFromMobsHorrorWeight = BUILDER.defineInRange("fearFromMobsHorrorWeight", 3.0, 0.0, 100.0);
        // Мир и события
        public final BooleanValue horrorSpiderEnabled = BUILDER.pop().push("world").define("horrorSpiderEnabled", true);
        public final BooleanValue caveScareEnabled = BUILDER.define("caveScareEnabled", true);
        public final DoubleValue caveScareChance = BUILDER.defineInRange("caveScareChance", 0.3, 0.0, 1.0);
        /**
         * The default of 600 ticks is 30 seconds at 20 ticks per second, and the allowed range
         * runs from 1 second to 1 hour.
         */
        public final IntValue caveSoundIntervalTicks = BUILDER.defineInRange("caveSoundIntervalTicks", 600, 20, 72000);
        public final DoubleValue caveSoundChance = BUILDER.defineInRange("caveSoundChance", 0.3, 0.0, 1.0);
        public final DoubleValue ancientCityPortalChance = BUILDER.defineInRange("ancientCityPortalChance", 0.5, 0.0, 1.0);
        /**
         * Chance values here are fractions from 0 to 1, unlike the reactor's whole-number percent.
         */
        public final DoubleValue giantFigureSpawnChance = BUILDER.defineInRange("giantFigureSpawnChance", 0.001, 0.0, 1.0);
        /**
         * The default of 1200 ticks is 60 seconds between checks.
         */
        public final IntValue lightningInterval = BUILDER.comment("Ticks between lightning checks").defineInRange("lightningInterval", 1200, 20, 72000);
        public final DoubleValue lightningFearThreshold = BUILDER.defineInRange("lightningFearThreshold", 80.0, 0.0, 100.0);
        public final DoubleValue randomDoorSpawnChance = BUILDER.defineInRange("randomDoorSpawnChance", 0.05, 0.0, 1.0);
        public final IntValue maxHorrorSigns = BUILDER.defineInRange("maxHorrorSigns", 3, 0, 1000);

        /**
         * Field initialisers run before this body, so the pop closes the world section only after
         * every entry is defined.
         */
        private Common() {
            BUILDER.pop();
        }
    }
}
