/*
 * Makes isSunBurnTick return false for any mob whose position lies in a biome tagged
 * RCBiomeTags.IS_EVIL. Everywhere else it sets nothing, so vanilla's check runs as usual.
 */
package com.eltemex.ringo_terraria_core.mixin;

import com.eltemex.ringo_terraria_core.core.tags.RCBiomeTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public class MobSunBurnMixin {

    @Inject(method = "isSunBurnTick", at = @At("HEAD"), cancellable = true)
    private void onSunBurnCheck(CallbackInfoReturnable<Boolean> cir) {
        Mob self = (Mob) (Object) this;
        // The biome is read at the single block that contains the point built from these three
        // getters, so a mob straddling a biome edge is judged by that one block.
        BlockPos pos = BlockPos.m_274561_(
                self.m_20185_(),
                self.m_20188_(),
                self.m_20189_()
        );

        if (self.m_9236_().m_204166_(pos).m_203656_(RCBiomeTags.IS_EVIL)) {
            cir.setReturnValue(false);
        }
    }
}
