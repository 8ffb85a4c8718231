package com.eltemex.ringo_terraria_core.common.entity;

import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;
import com.eltemex.ringo_terraria_core.core.registry.RCSounds;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;

/**
 * One end of a single-use portal pair. Each end stores its partner's dimension, position and UUID.
 * When the owner overlaps an active end, they are moved to the partner's position and both ends
 * are removed. While in the world, each end keeps its own chunk force-loaded.
 */
public class ReturnPortalEntity extends Entity {
    public enum PortalType {
        ENTRANCE,  // 原位置入口
        EXIT       // 回城出口
    }

    private static final EntityDataAccessor<Integer> DATA_TYPE =
        SynchedEntityData.m_135353_(ReturnPortalEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER =
        SynchedEntityData.m_135353_(ReturnPortalEntity.class, EntityDataSerializers.f_135041_);

    private UUID linkedPortalUUID;
    private ResourceKey<Level> linkedDimension;
    private Vec3 linkedPosition;
    private float portalYaw;

    private int ticksSinceCreation = 0;
    private boolean isLoadingChunk = false;

    public ReturnPortalEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    public ReturnPortalEntity(Level level, double x, double y, double z, PortalType type, UUID owner, float yaw) {
        this(RCEntityTypes.RETURN_PORTAL.get(), level);
        
        this.m_6034_(x, y, z);
        this.setPortalType(type);
        this.setOwner(owner);
        this.portalYaw = yaw;
    }

    @Override
    protected void m_8097_() {
        // The type is stored as an enum ordinal in synced and saved data. Reordering PortalType
        // changes what existing values mean.
        this.f_19804_.m_135372_(DATA_TYPE, PortalType.ENTRANCE.ordinal());
        this.f_19804_.m_135372_(DATA_OWNER, Optional.empty());
    }

    public PortalType getPortalType() {
        int typeIndex = this.f_19804_.m_135370_(DATA_TYPE);
        // An out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        return PortalType.values()[typeIndex];
    }

    public void setPortalType(PortalType type) {
        this.f_19804_.m_135381_(DATA_TYPE, type.ordinal());
    }

    @Nullable
    public UUID getOwner() {
        return this.f_19804_.m_135370_(DATA_OWNER).orElse(null);
    }

    public void setOwner(UUID owner) {
        // Passing null clears the owner. Then isOwner is false for everyone: nobody can use the
        // portal, and it renders faded for all viewers.
        this.f_19804_.m_135381_(DATA_OWNER, Optional.ofNullable(owner));
    }

    public boolean isOwner(Player player) {
        UUID owner = this.getOwner();
        return owner != null && owner.equals(player.m_20148_());
    }

    public float getPortalYaw() {
        return portalYaw;
    }

    public void setLinkedPortal(ReturnPortalEntity other) {
        // Copies the partner's dimension and position at call time. Later movement of the partner
        // is not tracked.
        this.linkedPortalUUID = other.m_20148_();
        this.linkedDimension = other.m_9236_().m_46472_();
        this.linkedPosition = other.m_20182_();
    }

    public void setLinkedPosition(ResourceKey<Level> dimension, Vec3 position) {
        this.linkedDimension = dimension;
        this.linkedPosition = position;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();

        // Force load the portal's chunk
        if (!this.m_9236_().f_46443_) {
            // Server side only. It must pair with the release in onRemovedFromWorld, or the chunk
            // stays loaded.
            forceLoadChunk(true);
        }
    }

    @Override
    public void onRemovedFromWorld() {
        // Release the forced chunk
        if (!this.m_9236_().f_46443_) {
            forceLoadChunk(false);
        }
        super.onRemovedFromWorld();
    }

    private void forceLoadChunk(boolean load) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        // Load and release both take the chunk from the position at that moment. They match only
        // while the portal stays in one chunk.
        ChunkPos chunkPos = new ChunkPos(this.m_20183_());
        // The ticket is owned by this entity under the mod id. The final true asks for a ticking
        // ticket, so the portal keeps updating with no player nearby.
        ForgeChunkManager.forceChunk(serverLevel, "ringo_terraria_core", this,
            chunkPos.f_45578_, chunkPos.f_45579_, load, true);
        isLoadingChunk = load;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            // The counter is saved, so the configured grace period resumes after a reload rather than
            // restarting.
            ticksSinceCreation++;

            // Activation delay: ignore players for the first ticks after creation
            if (ticksSinceCreation < RCEffectsConfig.returnPortalActivationDelay) {
                return;
            }

            // Check player collision, on a copy: the owner's move to another level leaves the live list
            for (Player player : List.copyOf(this.m_9236_().m_6907_())) {
                // The portal box is grown by 0.5 on every side. Every overlapping player is passed
                // on; onPlayerEnter keeps only the owner.
                AABB portalBox = this.m_20191_().m_82400_(0.5);
                AABB playerBox = player.m_20191_();

                if (playerBox.m_82381_(portalBox)) {
                    onPlayerEnter(player);
                }
            }
        }
    }

    private void onPlayerEnter(Player player) {
        if (this.m_9236_().f_46443_) return;

        // Only owner can use this portal
        if (!this.isOwner(player)) return;

        // Check valid link
        if (this.linkedPosition == null || this.linkedDimension == null) return;

        // Server-side player handling only
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        // Null when the linked dimension is not available on this server. The portal then stays
        // and does nothing.
        ServerLevel targetLevel = serverPlayer.f_8924_.m_129880_(linkedDimension);
        if (targetLevel == null) return;

        // Play teleport sound
        this.m_9236_().m_5594_(null, this.m_20183_(),
            RCSounds.RECALL_TELEPORT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

        // Teleport player
        if (serverPlayer.m_9236_().m_46472_() == linkedDimension) {
            serverPlayer.m_6021_(linkedPosition.f_82479_, linkedPosition.f_82480_, linkedPosition.f_82481_);
        } else {
            serverPlayer.m_8999_(targetLevel, linkedPosition.f_82479_, linkedPosition.f_82480_, linkedPosition.f_82481_,
                serverPlayer.m_146908_(), serverPlayer.m_146909_());
        }

        // Clear velocity and fall distance
        serverPlayer.m_20256_(Vec3.f_82478_);
        // Clearing velocity and fall distance keeps the arrival from carrying old motion or
        // counting as a fall.
        serverPlayer.f_19789_ = 0;

        // The second sound plays at the arrival spot, after the move.
        targetLevel.m_5594_(null, serverPlayer.m_20183_(),
            RCSounds.RECALL_TELEPORT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

        // Both portals disappear immediately after use
        this.m_146870_();
        // The partner is looked up in the target level, which is where setLinkedPortal recorded
        // it.
        removeLinkedPortal(targetLevel);
    }

    private void removeLinkedPortal(ServerLevel targetLevel) {
        if (linkedPortalUUID != null && linkedPosition != null) {
            // Ensure linked portal's chunk is loaded before searching
            int chunkX = ((int) Math.floor(linkedPosition.f_82479_)) >> 4;
            int chunkZ = ((int) Math.floor(linkedPosition.f_82481_)) >> 4;
            // Load the partner's chunk so the UUID lookup can find it. If it is still not found,
            // the partner is left in place.
            targetLevel.m_6325_(chunkX, chunkZ);

            Entity linked = targetLevel.m_8791_(linkedPortalUUID);
            if (linked instanceof ReturnPortalEntity) {
                linked.m_146870_();
            }
            // Note: the linked portal releases its forced chunk via onRemovedFromWorld()
        }
    }

    /**
     * Get portal's alpha for rendering (fully opaque for the owner, faded for others)
     */
    public float getAlphaForViewer(Player viewer) {
        return isOwner(viewer) ? 1.0F : 0.3F;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A saved ordinal outside PortalType throws here.
        this.setPortalType(PortalType.values()[tag.m_128451_("PortalType")]);
        if (tag.m_128403_("Owner")) {
            this.setOwner(tag.m_128342_("Owner"));
        }
        this.portalYaw = tag.m_128457_("PortalYaw");

        if (tag.m_128441_("LinkedDimension")) {
            String dimId = tag.m_128461_("LinkedDimension");
            this.linkedDimension = ResourceKey.m_135785_(Registries.f_256858_,
                ResourceLocation.parse(dimId));
        }

        // The linked position is restored only when LinkedX exists. Y and Z are always written
        // together with it.
        if (tag.m_128441_("LinkedX")) {
            this.linkedPosition = new Vec3(
                tag.m_128459_("LinkedX"),
                tag.m_128459_("LinkedY"),
                tag.m_128459_("LinkedZ")
            );
        }

        if (tag.m_128403_("LinkedPortalUUID")) {
            this.linkedPortalUUID = tag.m_128342_("LinkedPortalUUID");
        }

        this.ticksSinceCreation = tag.m_128451_("TicksSinceCreation");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("PortalType", this.getPortalType().ordinal());
        
        UUID owner = this.getOwner();
        if (owner != null) {
            tag.m_128362_("Owner", owner);
        }
        
        tag.m_128350_("PortalYaw", this.portalYaw);

        if (this.linkedDimension != null) {
            tag.m_128359_("LinkedDimension", this.linkedDimension.m_135782_().toString());
        }

        if (this.linkedPosition != null) {
            tag.m_128347_("LinkedX", this.linkedPosition.f_82479_);
            tag.m_128347_("LinkedY", this.linkedPosition.f_82480_);
            tag.m_128347_("LinkedZ", this.linkedPosition.f_82481_);
        }

        if (this.linkedPortalUUID != null) {
            tag.m_128362_("LinkedPortalUUID", this.linkedPortalUUID);
        }

        tag.m_128405_("TicksSinceCreation", this.ticksSinceCreation);
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.NONE;
    }

    /**
     * Create two linked portals (Entrance and Exit) for Return to City
     * Removes any existing return portals for this player first.
     *
     * @param originalLevel The dimension where the player started
     * @param originalPos The position where the player started
     * @param playerYaw The player's yaw when activating the portal
     * @param spawnLevel The dimension where the player's spawn point is
     * @param spawnPos The player's spawn position
     * @param owner The player UUID (for ownership check)
     * @return The entrance portal
     */
    public static ReturnPortalEntity createLinkedPair(ServerLevel originalLevel, Vec3 originalPos, float playerYaw,
                                                       ServerLevel spawnLevel, Vec3 spawnPos, UUID owner) {
        // First, remove any existing return portals for this player
        removeAllPortalsForOwner(originalLevel.m_7654_(), owner);

        // Then create new portals
        ReturnPortalEntity entrance = new ReturnPortalEntity(
            originalLevel, originalPos.f_82479_, originalPos.f_82480_, originalPos.f_82481_,
            PortalType.ENTRANCE, owner, playerYaw
        );

        // Both ends share the owner and the player's yaw. The earlier cleanup has already
        // discarded this owner's older portals in every level.
        ReturnPortalEntity exit = new ReturnPortalEntity(
            spawnLevel, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_,
            PortalType.EXIT, owner, playerYaw
        );

        originalLevel.m_7967_(entrance);
        spawnLevel.m_7967_(exit);
        // Links are recorded after both ends are spawned. Each end stores the other's dimension,
        // position and UUID as they are now.
        entrance.setLinkedPortal(exit);
        exit.setLinkedPortal(entrance);

        return entrance;
    }

    /**
     * Remove all return portals belonging to a specific player across all dimensions.
     *
     * @param server The Minecraft server instance
     * @param owner The player UUID
     */
    public static void removeAllPortalsForOwner(MinecraftServer server, UUID owner) {
        // A null server or owner does nothing. Matching uses the synced owner, so unowned portals
        // are never removed here. Each removed portal releases its own chunk through
        // onRemovedFromWorld.
        if (server == null || owner == null) return;

        // Iterate through all dimensions on server
        for (ServerLevel level : server.m_129785_()) {
            // Find all ReturnPortalEntity in this dimension
            level.m_143280_(RCEntityTypes.RETURN_PORTAL.get(),
                portal -> owner.equals(portal.getOwner()))
                .forEach(Entity::m_146870_);
        }
    }
}
