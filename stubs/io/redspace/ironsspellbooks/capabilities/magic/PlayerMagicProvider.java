// Stand-in for Iron's Spellbooks' PlayerMagicProvider: the capability provider holding a player's MagicData.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Unlike Iron's Spellbooks' provider, which also saves and loads MagicData as NBT, this one only
 * hands it out, so mana is not kept.
 */
public class PlayerMagicProvider implements ICapabilityProvider {
    public static final Capability<MagicData> PLAYER_MAGIC = CapabilityManager.get(new CapabilityToken<>() {});
    private final LazyOptional<MagicData> magicData = LazyOptional.of(MagicData::new);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == PLAYER_MAGIC ? magicData.cast() : LazyOptional.empty();
    }
}
