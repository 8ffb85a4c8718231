/*
 * Adds the mod's custom attributes to the player entity type during Forge's attribute modification
 * event on the mod bus, so that AttributeEffectHandler can read them from players. The combat
 * attributes are added only when AttributesLib is absent and STEALTH only when Passive Skill Tree
 * is absent. The ammo reservation attribute is added only when its registry field is non-null, and
 * the remaining attributes are always added. Every addition goes through one helper that skips
 * attributes the player type already has.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Регистрирует кастомные атрибуты RC для игрока */
@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AttributeModificationHandler {

    private static final Logger log =
            LoggerFactory.getLogger(AttributeModificationHandler.class);

    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {

        // Если AttributesLib загружен — боевые атрибуты не дублируем
        // Остальные атрибуты добавляем всегда
        if (!ModCompat.ATTRIBUTESLIB.isLoaded()) {
            // These five attributes match the handlers in AttributeEffectHandler that return early
            // when AttributesLib is loaded.
            addAttribute(event, RCAttributes.CRIT_CHANCE.get());
            addAttribute(event, RCAttributes.CRIT_DAMAGE.get());
            addAttribute(event, RCAttributes.ARROW_DAMAGE.get());
            addAttribute(event, RCAttributes.ARROW_VELOCITY.get());
            addAttribute(event, RCAttributes.MINING_SPEED.get());
            log.info("Registered RC combat attributes (Apothic Attributes not present)");
        } else {
            log.info("Apothic Attributes detected — skipping duplicate attribute registration");
        }

        // These are added unconditionally; the thorns handler reads THORNS_DAMAGE from players
        // without a null check, so it depends on this.
        addAttribute(event, RCAttributes.INCOMING_DAMAGE.get());
        addAttribute(event, RCAttributes.OUTGOING_DAMAGE.get());
        addAttribute(event, RCAttributes.THORNS_DAMAGE.get());
        addAttribute(event, RCAttributes.REGEN_RATE.get());
        addAttribute(event, RCAttributes.SPAWN_RATE.get());
        addAttribute(event, RCAttributes.MAX_MOBS.get());
        addAttribute(event, RCAttributes.HEART_PICKUP_RANGE.get());
        addAttribute(event, RCAttributes.BLOCK_PLACE_SPEED.get());

        // STEALTH: используем PST-атрибут если PST загружен, иначе свой
        if (!ModCompat.PASSIVE_SKILL_TREE.isLoaded()) {
            addAttribute(event, RCAttributes.STEALTH.get());
            log.debug("Registered RC STEALTH attribute (PST not present)");
        } else {
            log.info("Passive Skill Tree detected — using PST STEALTH attribute");
        }

        // The field itself can be null, so it is checked before calling get.
        if (RCAttributes.AMMO_RESERVATION_CHANCE != null) {
            addAttribute(event, RCAttributes.AMMO_RESERVATION_CHANCE.get());
            log.debug("Registered AMMO_RESERVATION_CHANCE attribute (TACZ present)");
        }

        log.info("Custom attributes added to Player");
    }

    private static void addAttribute(EntityAttributeModificationEvent event,
                                     net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        // The has check skips an attribute the player type already has, so a repeated or
        // overlapping registration adds nothing.
        if (!event.has(EntityType.PLAYER, attribute)) {
            event.add(EntityType.PLAYER, attribute);
            log.debug("Added {} to Player", attribute.getDescriptionId());
        }
    }
}
