/*
 * Builds the Russian (ru_ru) translation table for the mod by registering key-to-text pairs for
 * the creative tab, blocks, items, effects, attributes, entities and tooltip patterns through the
 * helpers inherited from RingoLangProvider. Most entries are fixed strings. Wood-family names are
 * composed instead: treeSet hands one four-form adjective list to woodSet and leavesSet, which
 * attach each form to a noun of matching gender, number or case. Russian adjectives must agree
 * with their nouns, so one list per tree type covers all seven of its block names.
 */
package com.eltemex.ringo_terraria_core.core.datagen.lang;

import com.eltemex.ringo_terraria_core.common.block.wood.TreeSet;
import com.eltemex.ringo_terraria_core.common.block.wood.WoodRegistry;
import com.eltemex.ringo_terraria_core.core.datagen.util.RingoLangProvider;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;

import java.util.List;

import net.minecraft.data.PackOutput;

public class RCRussianLangProvider extends RingoLangProvider {
    /**
     * Passes the mod id and the ru_ru locale code to the base provider. The raw keys written with
     * add(...) below repeat the same mod id by hand, so renaming the mod means changing both
     * places.
     */
    public RCRussianLangProvider(PackOutput output) {
        super(output, "ringo_terraria_core", "ru_ru");
    }

    @Override
    protected void addTranslations() {
        add("creative_tab.ringo_terraria_core.all", "Terraria от Ringo");

        // BLOCKS
        // wood blocks
        treeSet(RCBlocks.EBONWOOD, List.of("Эбонитовое","Эбонитовая","Эбонитовые","Эбонитового"));
        // Each treeSet list holds one adjective in four forms, in a fixed order: neuter, feminine,
        // plural, genitive. woodSet and leavesSet read those forms by index. For SHADEWOOD this
        // produces names such as Мрачное бревно, Мрачные доски and Саженец мрачного дерева.
        treeSet(RCBlocks.SHADEWOOD, List.of("Мрачное","Мрачная","Мрачные","Мрачного"));
        // corrupted and crimson stuff
        addBlock(RCBlocks.CORRUPT_GRASS, "Искажённая трава");
        addBlock(RCBlocks.CRIMSON_GRASS, "Багряная трава");
        addBlock(RCBlocks.EBONSTONE, "Эбонит");
        addBlock(RCBlocks.CRIMSTONE, "Багряный камень");
        addBlock(RCBlocks.EBONSAND, "Эбонитовый песок");
        addBlock(RCBlocks.CRIMSAND, "Багряный песок");
        addBlock(RCBlocks.EBONSANDSTONE, "Эбонитовый песчаник");
        addBlock(RCBlocks.CRIMSANDSTONE, "Багряный песчаник");
        addBlock(RCBlocks.PURPLE_ICE, "Пурпурный лёд");
        addBlock(RCBlocks.RED_ICE, "Красный лёд");
        // flowers
        addBlock(RCBlocks.DAYBLOOM, "Днецвет");
        addBlock(RCBlocks.DEATHWEED, "Смертоцвет");
        addBlock(RCBlocks.BLINKROOT, "Мерцающий корень");
        addBlock(RCBlocks.MOONGLOW, "Луносвет");
        addBlock(RCBlocks.FIREBLOSSOM, "Огнецвет");
        addBlock(RCBlocks.WATERLEAF, "Воднолист");
        addBlock(RCBlocks.SHIVERTHORN, "Ледошип");
        // Seed names use the genitive form of the flower name, so they are written out in full
        // rather than derived from the block names above.
        addItem(RCItems.DAYBLOOM_SEED, "Семена днецвета");
        addItem(RCItems.DEATHWEED_SEED, "Семена смертоцвета");
        addItem(RCItems.BLINKROOT_SEED, "Семена мерцающего корня");
        addItem(RCItems.MOONGLOW_SEED, "Семена луносвета");
        addItem(RCItems.FIREBLOSSOM_SEED, "Семена огнецвета");
        addItem(RCItems.WATERLEAF_SEED, "Семена воднолиста");
        addItem(RCItems.SHIVERTHORN_SEED, "Семена ледошипа");
        // mushrooms
        addBlock(RCBlocks.MUSHROOM, "Гриб");
        addBlock(RCBlocks.VILE_MUSHROOM, "Гнусный гриб");
        addBlock(RCBlocks.VICIOUS_MUSHROOM, "Мерзкий гриб");
        addBlock(RCBlocks.GLOWING_MUSHROOM, "Светящийся гриб");

        // ITEMS
        addItem(RCItems.HERB_BAG, "Мешочек с травами");

        // EFFECT
        add("effect.ringo_terraria_core.ammo_reservation", "Экономия патронов");
        // Each effect gets a pair of entries: the display name under a full effect key, and a
        // description added through addEffectDesc using only the key suffix. The suffix passed to
        // addEffectDesc must match the one in the preceding add call, or the description will
        // attach to a different effect.
        addEffectDesc("ammo_reservation", "20% шанс не потратить патрон");
        add("effect.ringo_terraria_core.archery", "Лучник");
        addEffectDesc("archery", "+10% к урону лука и +20% к скорости стрел");
        add("effect.ringo_terraria_core.battle", "Боевой азарт");
        addEffectDesc("battle", "Увеличен спавн врагов");
        add("effect.ringo_terraria_core.biome_sight", "Биомное зрение");
        addEffectDesc("biome_sight", "Показывает расположение заражённых блоков");
        add("effect.ringo_terraria_core.builder", "Строитель");
        addEffectDesc("builder", "Увеличены скорость и дальность размещения");
        add("effect.ringo_terraria_core.calming", "Умиротворение");
        addEffectDesc("calming", "Уменьшен спавн врагов");
        add("effect.ringo_terraria_core.dangersense", "Предчувствие");
        addEffectDesc("dangersense", "Показывает расположение ловушек и опасностей");
        add("effect.ringo_terraria_core.endurance", "Выносливость");
        addEffectDesc("endurance", "Получаемый урон снижен на 10%");
        add("effect.ringo_terraria_core.exquisitely_stuffed", "Набитый желудок");
        addEffectDesc("exquisitely_stuffed", "Значительное улучшение всех характеристик");
        add("effect.ringo_terraria_core.featherfall", "Лёгкость");
        addEffectDesc("featherfall", "Нажмите ВВЕРХ или ВНИЗ для управления скоростью падения");
        add("effect.ringo_terraria_core.flipper", "Плавучесть");
        addEffectDesc("flipper", "Обычное перемещение в воде");
        add("effect.ringo_terraria_core.gills", "Жабры");
        addEffectDesc("gills", "Вместо воздуха дышите водой");
        add("effect.ringo_terraria_core.gravitation", "Гравитация");
        addEffectDesc("gravitation", "Нажмите ВВЕРХ, чтобы изменить гравитацию");
        add("effect.ringo_terraria_core.happy", "Счастье!");
        addEffectDesc("happy", "Скорость передвижения увеличена, а спавн монстров уменьшен");
        add("effect.ringo_terraria_core.heartreach", "Сердечный магнит");
        addEffectDesc("heartreach", "Увеличивает дальность подбора сердечек");
        add("effect.ringo_terraria_core.honey", "Мёд");
        addEffectDesc("honey", "Регенерация здоровья увеличена");
        add("effect.ringo_terraria_core.hunter", "Охотник");
        addEffectDesc("hunter", "Показывает расположение врагов");
        add("effect.ringo_terraria_core.inferno", "Инферно");
        addEffectDesc("inferno", "Ближайшие враги воспламеняются");
        add("effect.ringo_terraria_core.invisibility", "Невидимость");
        addEffectDesc("invisibility", "Даёт невидимость");
        add("effect.ringo_terraria_core.ironskin", "Железная кожа");
        addEffectDesc("ironskin", "Увеличивает защиту на 8");
        add("effect.ringo_terraria_core.lifeforce", "Жизненная сила");
        addEffectDesc("lifeforce", "+20% к максимуму здоровья");
        add("effect.ringo_terraria_core.luck", "Удачливый");
        addEffectDesc("luck", "Вы чувствуете себя довольно удачливым");
        add("effect.ringo_terraria_core.magic_power", "Магическая сила");
        addEffectDesc("magic_power", "+20% к магическому урону");
        add("effect.ringo_terraria_core.mana_regeneration", "Восстановление маны");
        addEffectDesc("mana_regeneration", "Увеличена регенерация маны");
        add("effect.ringo_terraria_core.mana_sickness", "Истощение маны");
        addEffectDesc("mana_sickness", "Магический урон снижен");
        add("effect.ringo_terraria_core.mining", "Добыча");
        addEffectDesc("mining", "+25% к скорости добычи");
        add("effect.ringo_terraria_core.night_owl", "Полуночник");
        addEffectDesc("night_owl", "Улучшено ночное зрение");
        add("effect.ringo_terraria_core.obsidian_skin", "Обсидиановая кожа");
        addEffectDesc("obsidian_skin", "Иммунитет к лаве");
        add("effect.ringo_terraria_core.plenty_satisfied", "Сытная трапеза");
        addEffectDesc("plenty_satisfied", "Среднее улучшение всех характеристик");
        add("effect.ringo_terraria_core.potion_sickness", "Послезельевая болезнь");
        addEffectDesc("potion_sickness", "Нельзя использовать исцеляющие предметы");
        add("effect.ringo_terraria_core.rage", "Ярость");
        addEffectDesc("rage", "+10% к шансу критического удара");
        add("effect.ringo_terraria_core.recall", "Возврат");
        addEffectDesc("recall", "Телепортирует к точке возрождения");
        add("effect.ringo_terraria_core.regeneration", "Регенерация");
        addEffectDesc("regeneration", "Даёт регенерацию здоровья");
        add("effect.ringo_terraria_core.return", "Возвращение");
        addEffectDesc("return", "Телепортирует домой и создаёт портал для возврата");
        add("effect.ringo_terraria_core.shine", "Свечение");
        addEffectDesc("shine", "Излучает свет");
        add("effect.ringo_terraria_core.spelunker", "Спелеолог");
        addEffectDesc("spelunker", "Показывает расположение сокровищ и руды");
        add("effect.ringo_terraria_core.swiftness", "Стремительность");
        addEffectDesc("swiftness", "+25% к скорости передвижения");
        add("effect.ringo_terraria_core.thorns", "Шипы");
        addEffectDesc("thorns", "Атакующие тоже получают урон");
        add("effect.ringo_terraria_core.teleportation", "Телепортация");
        addEffectDesc("teleportation", "Телепортирует в случайное место");
        add("effect.ringo_terraria_core.tipsy", "Подвыпивший");
        addEffectDesc("tipsy", "Улучшены способности ближнего боя, снижена защита");
        add("effect.ringo_terraria_core.titan", "Титан");
        addEffectDesc("titan", "Увеличено отбрасывание");
        add("effect.ringo_terraria_core.warmth", "Тепло");
        addEffectDesc("warmth", "Снижен урон от холодных источников");
        add("effect.ringo_terraria_core.water_walking", "Хождение по воде");
        addEffectDesc("water_walking", "Нажмите ВНИЗ, чтобы войти в воду");
        add("effect.ringo_terraria_core.well_fed", "Перекус");
        addEffectDesc("well_fed", "Небольшое улучшение всех характеристик");
        add("effect.ringo_terraria_core.wrath", "Гнев");
        addEffectDesc("wrath", "+10% к урону");

        // ATTRIBUTES
        add("attribute.ringo_terraria_core.crit_chance", "Шанс крита");
        // Attributes follow the same pairing as effects. The name uses a full attribute key and
        // the description goes through addAttributeDesc with the bare suffix, so the two suffixes
        // must stay identical.
        addAttributeDesc("crit_chance", "Вероятность того, что любой нанесённый вами урон нанесёт критический удар.");
        add("attribute.ringo_terraria_core.crit_damage", "Крит. урон");
        addAttributeDesc("crit_damage", "Множитель урона при критических ударах, включая криты прыжка.");
        add("attribute.ringo_terraria_core.arrow_damage", "Урон стрел");
        addAttributeDesc("arrow_damage", "Множитель урона для стрел.");
        add("attribute.ringo_terraria_core.arrow_velocity", "Скорость стрел");
        addAttributeDesc("arrow_velocity", "Множитель скорости для стрел. Урон от стрелы зависит от скорости.");
        add("attribute.ringo_terraria_core.mining_speed", "Скорость добычи");
        addAttributeDesc("mining_speed", "Как быстро вы добываете блоки по сравнению с обычной скоростью.");
        add("attribute.ringo_terraria_core.incoming_damage", "Получаемый урон");
        addAttributeDesc("incoming_damage", "Модификатор всего получаемого урона.");
        add("attribute.ringo_terraria_core.outgoing_damage", "Наносимый урон");
        addAttributeDesc("outgoing_damage", "Модификатор всего наносимого урона.");
        add("attribute.ringo_terraria_core.thorns_damage", "Урон шипов");
        addAttributeDesc("thorns_damage", "Возвращает процент урона атакующим.");
        add("attribute.ringo_terraria_core.regen_rate", "Скорость регенерации");
        addAttributeDesc("regen_rate", "Восстановление здоровья в секунду.");
        add("attribute.ringo_terraria_core.spawn_rate", "Частота спавна");
        addAttributeDesc("spawn_rate", "Множитель частоты появления врагов.");
        add("attribute.ringo_terraria_core.max_mobs", "Макс. кол-во мобов");
        addAttributeDesc("max_mobs", "Множитель максимального количества врагов поблизости.");
        add("attribute.ringo_terraria_core.stealth", "Скрытность");
        addAttributeDesc("stealth", "Уменьшает дальность обнаружения и шанс захвата цели врагами.");
        add("attribute.ringo_terraria_core.heart_pickup_range", "Дальность подбора сердец");
        addAttributeDesc("heart_pickup_range", "Расстояние, на котором сердца притягиваются к вам.");
        add("attribute.ringo_terraria_core.block_place_speed", "Скорость размещения");
        addAttributeDesc("block_place_speed", "Как быстро вы размещаете блоки по сравнению с обычной скоростью.");
        add("attribute.ringo_terraria_core.ammo_reservation_chance", "Экономия патронов");
        addAttributeDesc("ammo_reservation_chance", "Шанс не потратить боеприпас при выстреле.");

        // ENTITY TYPE
        add("entity.ringo_terraria_core.heart", "Сердце");
        // Entity names use the entity key namespace, and each string is the name shown for that
        // entity type.
        add("entity.ringo_terraria_core.return_portal", "Портал возврата");

        // OTHER STUFF
        // tooltip
        add("tooltip.ringo_terraria_core.on_apply", "При применении:");
        // Tooltip strings are format patterns. Each %s is replaced by an argument supplied when
        // the tooltip is built, so the number of %s markers has to match the number of arguments
        // the caller passes.
        add("tooltip.ringo_terraria_core.restoring_health", "Восстанавливает %s ОЗ");
        // %% prints a literal percent sign after the substituted value. An argument of 50
        // therefore renders as Восстанавливает 50% маны.
        add("tooltip.ringo_terraria_core.restoring_mana", "Восстанавливает %s%% маны");
        // The leading space and parentheses let this fragment be appended directly after an effect
        // name. A duration argument of 0:30 gives the suffix " (0:30)".
        add("tooltip.ringo_terraria_core.effect_duration", " (%s)");
        // This is a separator placed between an attribute name and its value, including its
        // trailing space.
        add("tooltip.ringo_terraria_core.attribute_separator", ": ");
        // The sign is part of the pattern itself, so a value that already carries its own sign
        // would show two signs, as in +-5.
        add("tooltip.ringo_terraria_core.value_positive", "+%s");
        add("tooltip.ringo_terraria_core.value_negative", "-%s");
        // The percent variants combine the pattern's sign with a literal percent sign. An argument
        // of 20 renders as +20%.
        add("tooltip.ringo_terraria_core.value_positive_percent", "+%s%%");
        add("tooltip.ringo_terraria_core.value_negative_percent", "-%s%%");
    }

    /**
     * Applies one adjective list to both the wood and the leaves blocks of a TreeSet, adding seven
     * block names in total. The list needs at least four entries, because leavesSet reads index 3;
     * a shorter list throws IndexOutOfBoundsException partway through, after some names have
     * already been added.
     */
    public final void treeSet(TreeSet set, List<String> phrase) {
        woodSet(set.woodBlocks(), phrase);
        leavesSet(set.leavesBlocks(), phrase);
    }

    /**
     * Adds the five wood block names for one tree type. It reads indices 0 to 2 of the phrase
     * list.
     */
    public final void woodSet(WoodRegistry.WoodBlocks set, List<String> phrase) {
        // Index 0, the neuter form, is used here because бревно and дерево are neuter nouns.
        // Эбонитовое becomes Эбонитовое бревно.
        addBlock(set.log(), phrase.get(0) + " бревно");
        addBlock(set.wood(), phrase.get(0) + " дерево");
        // The capitalised adjective Обтёсанное comes first, so the tree adjective is lowercased to
        // sit mid-phrase. Эбонитовое gives Обтёсанное эбонитовое бревно.
        addBlock(set.strippedLog(), "Обтёсанное " + phrase.get(0).toLowerCase() + " бревно");
        // Древесина is feminine, so this entry takes the feminine form at index 1; it is the only
        // place that index is read. Эбонитовая gives Обтёсанная эбонитовая древесина.
        addBlock(set.strippedWood(), "Обтёсанная " + phrase.get(1).toLowerCase() + " древесина");
        // Доски is plural, so the plural form at index 2 is used unchanged and keeps its capital
        // letter.
        addBlock(set.planks(), phrase.get(2) + " доски");
    }

    /**
     * Adds the leaves and sapling names for one tree type. It reads indices 2 and 3 of the phrase
     * list.
     */
    public final void leavesSet(WoodRegistry.LeavesBlocks set, List<String> phrase) {
        // Листья is plural, so it reuses the same plural form as the planks.
        addBlock(set.leaves(), phrase.get(2) + " листья");
        // The sapling name is built as Саженец followed by the tree's name in the genitive, so
        // index 3 is lowercased. Мрачного gives Саженец мрачного дерева.
        addBlock(set.sapling(), "Саженец " + phrase.get(3).toLowerCase() + " дерева");
    }
}
