// Stand-in for Minecraft's Camera: placed at the eyes of its entity and turned as that entity looks.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Camera {
    private Entity entity;
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);
    private BlockPos blockPosition = new BlockPos(0, 0, 0);
    private float xRot, yRot;
    private final Quaternionf rotation = new Quaternionf();

    /**
     * detached, thirdPersonReverse and partialTick are ignored here, so the camera always sits at
     * the eyes; Minecraft's Camera interpolates by partialTick and, when detached, pulls back
     * behind the entity.
     */
    public void setup(BlockGetter level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick) {
        this.entity = entity;
        setRotation(entity.m_146908_(), entity.m_146909_());
        setPosition(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    private void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
        rotation.rotationYXZ(-yRot * ((float) Math.PI / 180.0F), xRot * ((float) Math.PI / 180.0F), 0.0F);
    }

    private void setPosition(double x, double y, double z) {
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.m_274561_(x, y, z);
    }

    private void move(double forward, double up, double left) {
        Vector3f offset = new Vector3f((float) left, (float) up, (float) forward).rotate(rotation);
        setPosition(position.f_82479_ + offset.x(), position.f_82480_ + offset.y(), position.f_82481_ + offset.z());
    }

    public Quaternionf rotation() {
        return rotation;
    }

    public float m_90589_() {
        return xRot;
    }

    public float m_90590_() {
        return yRot;
    }

    public Entity m_90592_() {
        return entity;
    }

    public BlockPos m_90588_() {
        return blockPosition;
    }

    public Vec3 m_90583_() {
        return position;
    }
}
