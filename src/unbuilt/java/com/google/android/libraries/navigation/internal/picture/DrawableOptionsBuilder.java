/*
 * Mutable builder that turns width, height, bounds and a dither flag into a
 * ResolvedDrawableOptions.
 */
package com.google.android.libraries.navigation.internal.picture;

import com.google.android.libraries.navigation.internal.insets.FloatInsets;

public final class DrawableOptionsBuilder extends ImageSpecBuilder {
    public Integer width;
    public Integer height;
    public FloatInsets bounds;
    public byte flags;
    private boolean dither;
    public DrawableOptionsBuilder() {}

    @Override
    public final ImageSpec create() {
        // Both low bits must be set. setFlag sets bit 2, so bit 1 has to be set through the public
        // flags field before create is called.
        if (flags != 3) {
            throw new IllegalStateException();
        }
        return new ResolvedDrawableOptions(width, height, dither, bounds);
    }

    @Override
    public final void setFlag(boolean value) {
        // The stored value becomes isCacheable on the built options.
        dither = value;
        flags = (byte) (flags | 2);
    }
}
