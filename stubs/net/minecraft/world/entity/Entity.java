// Stand-in for Minecraft's Entity: keeps position, motion, level, id, UUID, ticks, fire, air, flags, synced data, persistent data and capabilities.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.AttachCapabilitiesEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Keeps an entity's state in plain fields and moves it with no collision. Unlike Minecraft, the
 * invisible, glowing and sneaking flags are not kept in the synced data. Saving and loading cover
 * only the UUID, Forge's persistent data and what a subclass adds.
 */
public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    public Level f_19853_;
    private ChunkPos f_185933_;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position;
    private AABB boundingBox;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public float f_19789_;
    public int f_19797_;
    /** The same count as f_19797_, under the name the mod's Mojang-named handlers read. */
    public int tickCount;
    public boolean f_19794_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private boolean onGround;
    private boolean noGravity;
    private boolean invisible;
    private boolean shiftKeyDown;
    private boolean glowing;
    private int remainingFireTicks;
    private int airSupply = 300;
    @Nullable
    private RemovalReason removalReason;
    private boolean addedToWorld;
    @Nullable
    private CompoundTag persistentData;
    private final List<ICapabilityProvider> capabilities;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_6034_(0, 0, 0);
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = List.copyOf(event.getCapabilities().values());
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    /** Saves the UUID, Forge's persistent data and the subclass's own data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Unlike Minecraft, position, motion, rotation, fire, air, flags and attached capabilities
        // are not written.
        tag.m_128362_("UUID", uuid);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public Level level() {
        return m_9236_();
    }

    public int m_19879_() {
        return id;
    }

    /** A client copy takes the id of the server's entity (before it joins its level). */
    public void m_20234_(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void tick() {
        m_8119_();
    }

    public void m_8119_() {
        m_6075_();
    }

    /** The per-tick upkeep every entity does: previous position, tick count, burning (1 damage a second) down. */
    public void m_6075_() {
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        tickCount = ++f_19797_;
        if (remainingFireTicks > 0) {
            // Unlike Minecraft, a fire-immune entity's fire ticks run down by one per tick rather
            // than four, and there is no lava check before the burn damage.
            if (!type.m_20672_() && remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0F);
            remainingFireTicks--;
        }
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        f_185933_ = new ChunkPos(m_20183_());
        double halfWidth = type.m_20678_() / 2.0;
        boundingBox = new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.m_20679_(), z + halfWidth);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /** No collisions in the stand-in: the entity moves the whole way. */
    public void m_6478_(MoverType mover, Vec3 movement) {
        m_6034_(m_20185_() + movement.f_82479_, m_20186_() + movement.f_82480_, m_20189_() + movement.f_82481_);
    }

    /** No collisions in the stand-in, so there is never a block to be pushed out of. */
    protected void m_20314_(double x, double y, double z) {
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double getX() {
        return m_20185_();
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double getY() {
        return m_20186_();
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double getZ() {
        return m_20189_();
    }

    public Vec3 m_20182_() {
        return position;
    }

    public Vec3 m_20318_(float partialTick) {
        return new Vec3(f_19854_ + (m_20185_() - f_19854_) * partialTick, f_19855_ + (m_20186_() - f_19855_) * partialTick,
                f_19856_ + (m_20189_() - f_19856_) * partialTick);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    public BlockPos m_20099_() {
        return BlockPos.m_274561_(m_20185_(), boundingBox.f_82289_ - 0.5000001, m_20189_());
    }

    public ChunkPos m_146902_() {
        return f_185933_;
    }

    public AABB m_20191_() {
        return boundingBox;
    }

    public float m_20206_() {
        return type.m_20679_();
    }

    public float m_20192_() {
        return type.m_20679_() * 0.85F;
    }

    public float getEyeHeight() {
        return m_20192_();
    }

    public double m_20188_() {
        return m_20186_() + m_20192_();
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public Vec3 getDeltaMovement() {
        return m_20184_();
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(Vec3 motion) {
        m_20256_(motion);
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public double m_20238_(Vec3 pos) {
        return position.m_82557_(pos);
    }

    public double m_20280_(Entity other) {
        return m_20238_(other.position);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_142065_() {
        return glowing;
    }

    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean m_5833_() {
        return false;
    }

    /** The stand-in has no riding. */
    public boolean m_20159_() {
        return false;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void m_20254_(int seconds) {
        // Unlike Minecraft, Fire Protection armour does not shorten the burn time of living
        // entities.
        if (remainingFireTicks < seconds * 20) m_7311_(seconds * 20);
    }

    public void m_20095_() {
        m_7311_(0);
    }

    public boolean m_6060_() {
        return !type.m_20672_() && remainingFireTicks > 0;
    }

    public int m_20146_() {
        return airSupply;
    }

    public void m_20301_(int air) {
        this.airSupply = air;
    }

    public int m_6062_() {
        return 300;
    }

    /** In water when the fluid at the entity's block is water. */
    public boolean m_20069_() {
        // Minecraft tracks water contact over the whole bounding box each tick; here only the
        // single block at the entity's position counts.
        Fluid fluid = f_19853_.m_6425_(m_20183_()).m_76152_();
        return fluid == Fluids.f_76193_ || fluid == Fluids.f_76192_;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean hurt(DamageSource source, float amount) {
        return m_6469_(source, amount);
    }

    public DamageSources damageSources() {
        // This is a new object on each call, where Minecraft hands out the level's shared one.
        return new DamageSources();
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_6123_(Player player) {
    }

    public boolean m_6097_() {
        return true;
    }

    public boolean m_6087_() {
        return false;
    }

    protected MovementEmission m_142319_() {
        return MovementEmission.ALL;
    }

    public int getTeamColor() {
        // The colour is fixed at white; Minecraft uses the colour of the entity's team when it has
        // one.
        return 0xFFFFFF;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    protected void m_146912_() {
        removalReason = null;
    }

    public void m_146870_() {
        remove(RemovalReason.DISCARDED);
    }

    /** Marks the entity removed and takes it out of its level, which then calls onRemovedFromWorld. */
    public void remove(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        f_19853_.players.remove(this);
        if (f_19853_.entities.remove(id, this)) onRemovedFromWorld();
    }

    public void onAddedToWorld() {
        addedToWorld = true;
    }

    public void onRemovedFromWorld() {
        addedToWorld = false;
    }

    public boolean isAddedToWorld() {
        return addedToWorld;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider provider : capabilities) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " at " + position + "]";
    }

    public enum RemovalReason {
        KILLED, DISCARDED, CHANGED_DIMENSION
    }

    public enum MovementEmission {
        NONE, ALL
    }
}
