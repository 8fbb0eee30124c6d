/*
 * Immutable value holding a label's height, width and non-null bounds, with field-by-field
 * equality, a matching hash and a text form in braces.
 */
package com.google.android.libraries.navigation.internal.incidents;

import java.util.Objects;

/** Value implementation of {@link LabelLayout}. */
final class LayoutKey extends LabelLayout {

    private final int height;
    private final int width;
    private final BoundsKey bounds;

    public LayoutKey(final int height, final int width, final BoundsKey bounds) {
        this.height = height;
        this.width = width;
        // A null bounds is rejected here, so equals, hashCode and toString can use it without
        // checks.
        Objects.requireNonNull(bounds);
        this.bounds = bounds;
    }

    @Override
    public final int width() {
        return width;
    }

    @Override
    public final int height() {
        return height;
    }

    @Override
    public final BoundsKey bounds() {
        return bounds;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Matches any LabelLayout, not only LayoutKey, by comparing the three accessor values.
        if (o instanceof LabelLayout) {
            final LabelLayout other = (LabelLayout) o;
            if (height == other.height() && width == other.width() && bounds.equals(other.bounds())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds height, width and the bounds hash together with the multiplier 1000003, so equal
        // keys give equal hashes.
        return ((height ^ 1000003) * 1000003 ^ width) * 1000003 ^ bounds.hashCode();
    }

    @Override
    public final String toString() {
        final String boundsText = String.valueOf(bounds);
        return "{" + height + ", " + width + ", " + boundsText + "}";
    }
}
