/*
 * Mutable tally of input vertices and of output vertex and index chunks, each starting at zero.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

public final class VertexCounts {
    public int inputVertexCount = 0;
    public int outputVertexChunksCount = 0;
    public int outputVertexIndexChunksCount = 0;

    @Override
    public final String toString() {
        // One labeled line per counter, with a trailing newline after the last.
        return "InputVertexCount: " + inputVertexCount
                + "\nOutputVertexChunksCount: " + outputVertexChunksCount
                + "\nOutputVertexIndexChunksCount: " + outputVertexIndexChunksCount + "\n";
    }
}
