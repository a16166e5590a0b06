// Stand-in for Minecraft 1.21.1's PacketByteBuf (class_2540): bytes written, then read back in order.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] data = new byte[64];
    private int writer;
    private int reader;

    private void put(int b) {
        if (writer == data.length) data = Arrays.copyOf(data, writer * 2);
        data[writer++] = (byte) b;
    }

    private int take() {
        if (reader >= writer) throw new IndexOutOfBoundsException("read past the end of the buffer");
        return data[reader++];
    }

    public class_2540 method_10804(int value) {
        return method_10791(value & 0xFFFFFFFFL);
    }

    /**
     * No length cap here; Minecraft throws once a VarInt passes five bytes.
     */
    public int method_10816() {
        return (int) method_10792();
    }

    public class_2540 method_10791(long value) {
        for (; (value & ~0x7FL) != 0; value >>>= 7) put((int) (value & 0x7F) | 0x80);
        put((int) value);
        return this;
    }

    public long method_10792() {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = take();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public class_2540 method_10813(byte[] array) {
        method_10804(array.length);
        for (byte b : array) put(b);
        return this;
    }

    public byte[] method_10795() {
        byte[] array = new byte[method_10816()];
        for (int i = 0; i < array.length; i++) array[i] = (byte) take();
        return array;
    }

    public class_2540 method_10814(String string) {
        return method_10813(string.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Minecraft caps strings at 32767 characters when writing and reading; this stub checks no
     * length.
     */
    public String method_19772() {
        return new String(method_10795(), StandardCharsets.UTF_8);
    }

    public class_2540 writeBoolean(boolean value) {
        put(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return take() != 0;
    }

    public class_2540 writeLong(long value) {
        for (int shift = 56; shift >= 0; shift -= 8) put((int) (value >>> shift));
        return this;
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) value = value << 8 | (take() & 0xFF);
        return value;
    }
}
