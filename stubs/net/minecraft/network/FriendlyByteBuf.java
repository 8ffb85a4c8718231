// Stand-in for Minecraft's FriendlyByteBuf: wraps a real netty ByteBuf and adds enum writing as a var-int ordinal.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a netty ByteBuf instead of extending ByteBuf as Minecraft's class does, so it offers only
 * these few reads and writes.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        int v = value.ordinal();
        while ((v & ~0x7F) != 0) {
            source.writeByte((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        source.writeByte(v);
        return this;
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) break;
            if (shift >= 28) throw new RuntimeException("VarInt too big");
        }
        return type.getEnumConstants()[v];
    }
}
