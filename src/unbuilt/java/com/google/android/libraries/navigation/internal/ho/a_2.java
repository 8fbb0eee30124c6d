/*
 * Collects ByteBuffer chunks added through b, and a merges them into one buffer ready for reading.
 * a empties the list each time it runs.
 */
package com.google.android.libraries.navigation.internal.ho;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private final List a = new ArrayList();

    public final ByteBuffer a() {
        if (this.a.isEmpty()) {
            // With no chunks, a zero-length direct buffer is returned.
            return ByteBuffer.allocateDirect(0);
        }
        // A single chunk is returned itself, not copied, and rewound to position 0. It is flipped
        // first only while it still has bytes remaining.
        if (this.a.size() == 1) {
            ByteBuffer byteBuffer = (ByteBuffer) this.a.get(0);
            if (byteBuffer.hasRemaining()) {
                ((Buffer) byteBuffer).flip();
            }
            this.a.clear();
            ((Buffer) byteBuffer).position(0);
            return byteBuffer;
        }
        // Chunks are expected in write mode, so flipping turns each written prefix into its
        // readable range. For example, positions 3 and 5 give an 8-byte direct buffer, flipped to
        // position 0 and limit 8.
        int length = 0;
        for (ByteBuffer chunk : (List<ByteBuffer>) this.a) {
            ((Buffer) chunk).flip();
            length += chunk.remaining();
        }
        ByteBuffer directBuffer = ByteBuffer.allocateDirect(length);
        for (ByteBuffer chunk : (List<ByteBuffer>) this.a) {
            directBuffer.put(chunk);
        }
        this.a.clear();
        ((Buffer) directBuffer).flip();
        return directBuffer;
    }

    public final void b(ByteBuffer buffer) {
        this.a.add(buffer);
    }
}
