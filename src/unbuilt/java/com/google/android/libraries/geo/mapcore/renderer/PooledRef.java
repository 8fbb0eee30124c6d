package com.google.android.libraries.geo.mapcore.renderer;

/**
 * Encapsulates a glyph set and its reference count.
 */
final class PooledRef {
    /**
     * The shared glyph set, kept while refCount is above zero.
     */
    public final GlyphSet target;
    public int refCount = 0;

    public PooledRef(GlyphSet glyphSet) {
        this.target = glyphSet;
    }
}
