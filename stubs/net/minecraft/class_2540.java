// Stand-in for Minecraft 1.21.1's PacketByteBuf (class_2540): bytes written, then read back in order.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    private interface Io<T> {
        T run() throws IOException;
    }

    private <T> T io(Io<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_2540 method_10804(int value) {
        return method_10791(value & 0xFFFFFFFFL);
    }

    public int method_10816() {
        return (int) method_10792();
    }

    public class_2540 method_10791(long value) {
        return io(() -> {
            long rest = value;
            while ((rest & ~0x7FL) != 0) {
                out.writeByte((int) (rest & 0x7F) | 0x80);
                rest >>>= 7;
            }
            out.writeByte((int) rest);
            return this;
        });
    }

    public long method_10792() {
        return io(() -> {
            long value = 0;
            for (int shift = 0; ; shift += 7) {
                byte b = in().readByte();
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return value;
            }
        });
    }

    public class_2540 method_10813(byte[] array) {
        method_10804(array.length);
        return io(() -> {
            out.write(array);
            return this;
        });
    }

    public byte[] method_10795() {
        int length = method_10816();
        return io(() -> in().readNBytes(length));
    }

    public class_2540 method_10814(String string) {
        return method_10813(string.getBytes(StandardCharsets.UTF_8));
    }

    public String method_19772() {
        return new String(method_10795(), StandardCharsets.UTF_8);
    }

    public class_2540 writeBoolean(boolean value) {
        return io(() -> {
            out.writeBoolean(value);
            return this;
        });
    }

    public boolean readBoolean() {
        return io(() -> in().readBoolean());
    }

    public class_2540 writeLong(long value) {
        return io(() -> {
            out.writeLong(value);
            return this;
        });
    }

    public long readLong() {
        return io(() -> in().readLong());
    }
}
