/*
 * Checks that a new player carries every attribute the mod registers and that each reads its
 * registered default, with the attribute id as the failure message.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class AttributeModificationHandlerTest {

    @Test
    void thePlayerHasEveryAttributeOfTheModAtItsDefault() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        for (RegistryObject<Attribute> attribute : RCAttributes.ATTRIBUTES.getEntries()) {
            assertNotNull(player.m_21051_(attribute.get()), attribute.getId().toString());
            assertEquals(attribute.get().m_22082_(), player.m_21133_(attribute.get()));
        }
    }
}
