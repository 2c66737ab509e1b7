/*
 * Declares every entity type of the mod in one DeferredRegister under the "discai" namespace. Each
 * RegistryObject field adds one entry, built from the entity class constructor, a MobCategory, two
 * size floats and a name string. Calling get() on these fields only works after Forge has run this
 * register on the mod event bus. VillageInvasion and other code spawn entities through these
 * fields. SoundOnAttackHandler walks all entries of ENTITY_TYPES to tell whether an attacker is a
 * mod mob.
 */
package com.example.discai.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    /**
     * Every type registered here also counts as a mod mob in SoundOnAttackHandler, so adding an
     * entry makes its attacks play the scare sound.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "discai");

    /**
     * Each entry passes the same string to register and to m_20712_; keep the two in step when
     * renaming, since the register id is what saves and commands use.
     */
    public static final RegistryObject<EntityType<HorrorEntity>> HORROR_ENTITY = ENTITY_TYPES.register("horror_entity",
            () -> EntityType.Builder.m_20704_(HorrorEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("horror_entity"));

    public static final RegistryObject<EntityType<FakePlayerEntity>> FAKE_PLAYER = ENTITY_TYPES.register("fake_player",
            () -> EntityType.Builder.m_20704_(FakePlayerEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("fake_player"));

    public static final RegistryObject<EntityType<FakeVillagerEntity>> FAKE_VILLAGER = ENTITY_TYPES.register("fake_villager",
            () -> EntityType.Builder.m_20704_(FakeVillagerEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("fake_villager"));

    public static final RegistryObject<EntityType<DVillagerEntity>> D_VILLAGER = ENTITY_TYPES.register("d_villager",
            () -> EntityType.Builder.m_20704_(DVillagerEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("d_villager"));

    // Великаны — в 3 раза больше игрока
    public static final RegistryObject<EntityType<GiantFigureEntity>> GIANT_FIGURE = ENTITY_TYPES.register("giant_figure",
            () -> EntityType.Builder.m_20704_(GiantFigureEntity::new, MobCategory.MONSTER).m_20699_(1.8F, 5.4F).m_20712_("giant_figure"));

    /**
     * The id is horror_spider even though the field is SPIDER and the class is SpiderEntity, so
     * summon commands and saved entities use horror_spider.
     */
    public static final RegistryObject<EntityType<SpiderEntity>> SPIDER = ENTITY_TYPES.register("horror_spider",
            () -> EntityType.Builder.m_20704_(SpiderEntity::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F).m_20712_("horror_spider"));

    public static final RegistryObject<EntityType<GiantSquidEntity>> GIANT_SQUID = ENTITY_TYPES.register("giant_squid",
            () -> EntityType.Builder.m_20704_(GiantSquidEntity::new, MobCategory.MONSTER).m_20699_(2.4F, 2.4F).m_20712_("giant_squid"));

    /**
     * Uses the same 1.8F and 5.4F as GIANT_FIGURE, which are three times the 0.6F and 1.8F given
     * to FAKE_PLAYER.
     */
    public static final RegistryObject<EntityType<GiantAlexEntity>> GIANT_ALEX = ENTITY_TYPES.register("giant_alex",
            () -> EntityType.Builder.m_20704_(GiantAlexEntity::new, MobCategory.MONSTER).m_20699_(1.8F, 5.4F).m_20712_("giant_alex"));

    public static final RegistryObject<EntityType<TricksterEntity>> TRICKSTER = ENTITY_TYPES.register("trickster",
            () -> EntityType.Builder.m_20704_(TricksterEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("trickster"));

    public static final RegistryObject<EntityType<BolotnoeMobEntity>> BOLOTNOE_MOB = ENTITY_TYPES.register("bolotnoe_mob",
            () -> EntityType.Builder.m_20704_(BolotnoeMobEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 2.0F).m_20712_("bolotnoe_mob"));

    public static final RegistryObject<EntityType<BlackWatcherEntity>> BLACK_WATCHER = ENTITY_TYPES.register("black_watcher",
            () -> EntityType.Builder.m_20704_(BlackWatcherEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 2.4F).m_20712_("black_watcher"));

    /**
     * PhantomFaceEntity extends Entity rather than Monster, and it is the only entry put in
     * MobCategory.MISC.
     */
    public static final RegistryObject<EntityType<PhantomFaceEntity>> PHANTOM_FACE = ENTITY_TYPES.register("phantom_face",
            () -> EntityType.Builder.<PhantomFaceEntity>m_20704_(PhantomFaceEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("phantom_face"));
}
