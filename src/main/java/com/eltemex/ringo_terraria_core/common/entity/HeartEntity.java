/*
 * Implements a collectible heart that falls, bounces and homes in on nearby players, and heals the
 * player who touches it by a synced heal amount. The m_8119_ override applies gravity or buoyancy,
 * then refreshes its target player on a staggered schedule. It then adds a pull that grows
 * stronger as the player nears, moves the heart, applies friction and ages it until removal at its
 * lifespan. Both pickup and follow distances come from each player's HEART_PICKUP_RANGE attribute
 * through getPickupRange. Age, heal amount and lifespan are saved to NBT and loaded back.
 */
package com.eltemex.ringo_terraria_core.common.entity;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class HeartEntity extends Entity {
    /**
     * Synced through the entity data, so both sides see the same value.
     */
    private static final EntityDataAccessor<Integer> DATA_HEAL_AMOUNT = 
            SynchedEntityData.m_135353_(HeartEntity.class, EntityDataSerializers.f_135028_);
    
    private static final int DEFAULT_LIFESPAN = 6000;  // 5 minutes = 6000 ticks
    /**
     * Counts updates lived and is compared with lifespan; the default of 6000 removes the heart
     * after 6000 updates.
     */
    private int age;
    private int lifespan = DEFAULT_LIFESPAN;
    /**
     * Current homing target; may be null, and is re-picked only on the staggered schedule, not on
     * every update.
     */
    private Player followingPlayer;
    /**
     * Value of age at the last target check.
     */
    private int followingTime;
    
    /**
     * Used when the registered type creates the entity; the heal amount keeps its synced default.
     */
    public HeartEntity(EntityType<? extends HeartEntity> type, Level level) {
        super(type, level);
    }
    
    public HeartEntity(Level level, double x, double y, double z, int healAmount) {
        this(RCEntityTypes.HEART.get(), level);
        this.m_6034_(x, y, z);
        // Random yaw in [0, 360) degrees.
        this.m_146922_((float)(this.f_19796_.m_188500_() * 360.0D));
        // Initial kick of up to ±0.2 horizontally and 0 to 0.4 upward.
        this.m_20334_((this.f_19796_.m_188500_() * 0.2D - 0.1D) * 2.0D, 
                              this.f_19796_.m_188500_() * 0.2D * 2.0D, 
                              (this.f_19796_.m_188500_() * 0.2D - 0.1D) * 2.0D);
        this.setHealAmount(healAmount);
    }
    
    @Override
    protected void m_8097_() {
        // Defines the heal amount's default of 2; setHealAmount overwrites it afterwards.
        this.f_19804_.m_135372_(DATA_HEAL_AMOUNT, 2);
    }
    
    public int getHealAmount() {
        return this.f_19804_.m_135370_(DATA_HEAL_AMOUNT);
    }
    
    public void setHealAmount(int amount) {
        this.f_19804_.m_135381_(DATA_HEAL_AMOUNT, amount);
    }
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // 记录当前位置作为上一tick的位置（用于插值）
        this.f_19854_ = this.m_20185_();
        this.f_19855_ = this.m_20186_();
        this.f_19856_ = this.m_20189_();
        
        // Set delta movement based on submersion
        if (this.m_20069_()) {
            // While submerged, 0.02 upward plus horizontal jitter of up to ±0.2 is added to the
            // existing velocity on each update.
            this.m_20256_(this.m_20184_().m_82520_(
                (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2, 
                0.02, 
                (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2));
        } else if (!this.m_20068_()) {
            // Gravity of 0.03 downward per update, skipped when m_20068_() is true.
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.03, 0.0));
        }
        
        // If the fluid at the block position carries this tag, velocity is replaced outright, not
        // added to, with 0.2 upward and fresh jitter, overriding the branch above.
        if (this.m_9236_().m_6425_(this.m_20183_()).m_205070_(FluidTags.f_13132_)) {
            this.m_20334_((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2, 
                                  0.2, 
                                  (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2);
        }
        
        // Move up if stuck in block
        if (!this.m_9236_().m_45772_(this.m_20191_())) {
            // Sets Y to the bounding box midpoint, lifting the heart by half its box height
            // whenever the box overlaps blocks.
            this.m_20314_(this.m_20185_(), 
                          (this.m_20191_().f_82289_ + this.m_20191_().f_82292_) / 2.0, 
                          this.m_20189_());
        }
        
        // Find nearest player to follow
        if (this.followingTime < this.age - 20 + this.m_19879_() % 100) {
            // A current target is kept while its squared distance stays within its squared range,
            // even if another player is nearer; only then does a search run, and that search may
            // return null.
            if (this.followingPlayer == null || this.followingPlayer.m_20280_(this) > getFollowRangeSqr(this.followingPlayer)) {
                this.followingPlayer = findNearestPlayer();
            }
            this.followingTime = this.age;
        }
        
        // Move toward player if in range
        if (this.followingPlayer != null && this.followingPlayer.m_6084_()) {
            // Aims at the player's position raised by half of m_20192_().
            Vec3 direction = new Vec3(
                this.followingPlayer.m_20185_() - this.m_20185_(),
                this.followingPlayer.m_20186_() + this.followingPlayer.m_20192_() / 2.0 - this.m_20186_(),
                this.followingPlayer.m_20189_() - this.m_20189_()
            );
            double distance = direction.m_82553_();
            double pickupRange = getPickupRange(this.followingPlayer);
            // The pull applies only inside the range and scales quadratically: with range 8 and
            // distance 4, factor 0.5 adds 0.5*0.5*0.1 = 0.025 toward the player, peaking at 0.1 at
            // distance 0.
            if (distance < pickupRange) {
                double factor = 1.0 - distance / pickupRange;
                this.m_20256_(this.m_20184_().m_82549_(
                    direction.m_82541_().m_82490_(factor * factor * 0.1)
                ));
            }
        }
        
        // Apply movement
        this.m_6478_(MoverType.SELF, this.m_20184_());
        
        // Apply friction
        float friction = 0.98F;
        // On the ground, horizontal damping is the supporting block's friction times 0.98, so 0.6
        // gives 0.588; in the air it stays 0.98, and vertical damping is always 0.98.
        if (this.m_20096_()) {
            friction = this.m_9236_().m_8055_(this.m_20099_()).getFriction(this.m_9236_(), this.m_20099_(), this) * 0.98F;
        }
        this.m_20256_(this.m_20184_().m_82542_(friction, 0.98D, friction));
        
        // Bounce on ground
        if (this.m_20096_()) {
            // Reverses and shrinks vertical speed after a grounded move so the heart hops; a
            // vertical speed of -0.3 becomes 0.27.
            this.m_20256_(this.m_20184_().m_82542_(1.0, -0.9, 1.0));
        }
        
        this.age++;
        
        // Expire after lifespan
        if (this.age >= this.lifespan) {
            // Age rises after movement, so removal happens on the update that brings age to
            // lifespan; a loaded lifespan of 0 or less removes the heart on the next update.
            this.m_146870_();
        }
    }
    
    /**
     * Returns the closest living, non-spectating player whose squared distance is below the square
     * of that player's own pickup range, or null when no player qualifies.
     */
    private Player findNearestPlayer() {
        Player nearest = null;
        double nearestDistSqr = Double.MAX_VALUE;
        
        for (Player player : this.m_9236_().m_6907_()) {
            if (player.m_5833_() || !player.m_6084_()) continue;
            
            double distSqr = player.m_20280_(this);
            double pickupRange = getPickupRange(player);
            
            // Compares squares to avoid square roots; a range of 5 accepts squared distances under
            // 25.
            if (distSqr < (pickupRange * pickupRange) && distSqr < nearestDistSqr) {
                nearest = player;
                nearestDistSqr = distSqr;
            }
        }
        
        return nearest;
    }
    
    private double getPickupRange(Player player) {
        // Read per player, so each player can attract hearts from a different distance.
        return player.m_21133_(RCAttributes.HEART_PICKUP_RANGE.get());
    }
    
    private double getFollowRangeSqr(Player player) {
        double range = getPickupRange(player);
        return range * range;
    }

    @Override
    public void m_6123_(Player player) {
        // Runs only on the server and only for a living player, so healing and removal are decided
        // on one side.
        if (!this.m_9236_().f_46443_ && player.m_6084_()) {
            // Reuses the player's experience pickup delay: 0 = can pick up, >0 = wait
            if (player.f_36101_ == 0) {
                // Set to 2 ticks like vanilla
                player.f_36101_ = 2;
                
                // Check if player needs healing
                float healAmount = getHealAmount();
                // At full health nothing is used up and the heart keeps drifting.
                if (player.m_21223_() < player.m_21233_()) {
                    // Heal and play pickup sound
                    player.m_5634_(healAmount);
                    // Pitch is 1.5 with random variation within ±0.35.
                    player.m_5496_(SoundEvents.f_12275_, 0.1F, 
                        (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.35F + 1.5F);
                    // Removed only after a heal, so each heart heals at most once.
                    this.m_146870_();
                } else {
                    // If can't heal, reset delay to allow retry
                    player.f_36101_ = 0;
                }
            }
        }
    }
    
    @Override
    public boolean m_6097_() {
        return false;
    }
    
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;  // Heart cannot be damaged
    }
    
    @Override
    protected void m_7378_(CompoundTag tag) {
        // Under CompoundTag rules, missing keys read as 0, so a tag without HealAmount gives a
        // heart that heals 0.
        this.age = tag.m_128451_("Age");
        this.setHealAmount(tag.m_128451_("HealAmount"));
        // Lifespan is optional; without it, the 6000 from the field initializer applies.
        if (tag.m_128441_("Lifespan")) {
            this.lifespan = tag.m_128451_("Lifespan");
        }
    }
    
    @Override
    protected void m_7380_(CompoundTag tag) {
        // Writes the three keys that the load override reads back.
        tag.m_128405_("Age", this.age);
        tag.m_128405_("HealAmount", this.getHealAmount());
        tag.m_128405_("Lifespan", this.lifespan);
    }
    
    // Helper method to spawn heart at a specific location
    public static void spawn(ServerLevel level, double x, double y, double z, int healAmount) {
        // Builds the heart with its random yaw and launch velocity, then adds it to the level.
        HeartEntity heart = new HeartEntity(level, x, y, z, healAmount);
        level.m_7967_(heart);
    }
}
