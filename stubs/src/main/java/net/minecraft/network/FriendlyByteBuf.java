// Stand-in for Minecraft's packet buffer: ints and booleans written, then read back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 64 bytes, so writing past that throws BufferOverflowException, whereas Minecraft's
     * buffer grows.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(64);
    private int readerIndex;

    public void writeInt(int value) {
        buffer.putInt(value);
    }

    public int readInt() {
        readerIndex += 4;
        return buffer.getInt(readerIndex - 4);
    }

    public void writeBoolean(boolean value) {
        buffer.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return buffer.get(readerIndex++) != 0;
    }
}
