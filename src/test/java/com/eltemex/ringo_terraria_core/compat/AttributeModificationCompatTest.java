/*
 * With attributeslib and skilltree counted as loaded, a fresh player at the overworld spawn has no
 * instance of the mod's six crit, arrow, mining and stealth attributes, while incoming damage and
 * ammo reservation chance are still attached. A null instance means the attribute was not attached
 * to the player at all.
 */
package com.eltemex.ringo_terraria_core.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** attributeslib and skilltree loaded: their attributes stand in for the mod's crit, arrow, mining and stealth ones. */
class AttributeModificationCompatTest {

    @Test
    void attributesTheOtherModsOwnAreLeftToThem() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        assertNull(player.m_21051_(RCAttributes.CRIT_CHANCE.get()));
        assertNull(player.m_21051_(RCAttributes.CRIT_DAMAGE.get()));
        assertNull(player.m_21051_(RCAttributes.ARROW_DAMAGE.get()));
        assertNull(player.m_21051_(RCAttributes.ARROW_VELOCITY.get()));
        assertNull(player.m_21051_(RCAttributes.MINING_SPEED.get()));
        assertNull(player.m_21051_(RCAttributes.STEALTH.get()));
        assertNotNull(player.m_21051_(RCAttributes.INCOMING_DAMAGE.get()));
        assertNotNull(player.m_21051_(RCAttributes.AMMO_RESERVATION_CHANCE.get()));
    }
}
