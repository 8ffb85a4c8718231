// Stand-in for Minecraft's Mob: a living entity with goals, a navigation and a target.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    protected final PathNavigation f_21344_ = new PathNavigation(this);
    @Nullable
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** Goals run on the server side each tick. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!f_19853_.f_46443_ && m_6084_()) f_21345_.m_25373_();
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    /** The new target goes through LivingChangeTargetEvent, whose listeners may replace or clear it. */
    public void m_6710_(@Nullable LivingEntity target) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
        if (!MinecraftForge.EVENT_BUS.post(event)) this.target = event.getNewTarget();
    }

    /** Burns in the sun when it is day and not raining. */
    public boolean isSunBurnTick() {
        return f_19853_.m_46461_() && !f_19853_.m_46471_();
    }
}
