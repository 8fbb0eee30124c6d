/*
 * Reports vertex and index counts through two read-only getters.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

public interface ChunkCounts {

    int getVertexCount();

    int getIndexCount();
}
