/*
 * An immutable value object that holds one Insets2 bounds and two ao_2 bounds, returned through
 * the ViewportState getters. equals accepts any ViewportState and compares it through its getters.
 * hashCode and toString cover the same three parts.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.navigation.internal.insets.Insets2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class LabelAttentionData extends ViewportState {
    private final Insets2 primaryBounds;
    private final ao_2 secondaryBounds;
    private final ao_2 tertiaryBounds;

    /**
     * The constructor checks nothing, but equals, hashCode and toString call methods on all three
     * fields, so each must be non-null for them to work.
     */
    public LabelAttentionData(Insets2 primaryBounds, ao_2 secondaryBounds, ao_2 tertiaryBounds) {
        this.primaryBounds = primaryBounds;
        this.secondaryBounds = secondaryBounds;
        this.tertiaryBounds = tertiaryBounds;
    }

    @Override
    public final Insets2 getPrimaryBounds() {
        return this.primaryBounds;
    }

    @Override
    public final ao_2 getSecondaryBounds() {
        return this.secondaryBounds;
    }

    @Override
    public final ao_2 getTertiaryBounds() {
        return this.tertiaryBounds;
    }

    @Override
    public final boolean equals(Object o) {
        // When all three parts match, the code breaks out of the labelled block to the final
        // return true. Any mismatch, or an object that is not a ViewportState, falls through to
        // return false.
        label47:
        {
            if (o == this) {
                return true;
            } else {
                if (o instanceof ViewportState) {
                    ViewportState that = (ViewportState) o;
                    if (this.primaryBounds.equals(that.getPrimaryBounds()) &&
                            this.secondaryBounds.equals(that.getSecondaryBounds()) &&
                            this.tertiaryBounds.equals(that.getTertiaryBounds())) {
                        break label47;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the 1000003 multiply-and-XOR fold: (p ^ 1000003) * 1000003 ^ s, then *
        // 1000003 ^ t, with int overflow wrapping silently.
        return ((this.primaryBounds.hashCode() ^ 1000003) * 1000003 ^ this.secondaryBounds.hashCode()) * 1000003 ^ this.tertiaryBounds.hashCode();
    }

    @Override
    public final String toString() {
        ao_2 tertiary = this.tertiaryBounds;
        ao_2 secondary = this.secondaryBounds;
        String primaryText = this.primaryBounds.toString();
        String secondaryText = secondary.toString();
        String tertiaryText = tertiary.toString();
        // The capacity is only a size hint covering the fixed labels plus the three texts;
        // StringBuilder grows if the text needs more room.
        return (new StringBuilder(81 + primaryText.length() + secondaryText.length() + tertiaryText.length())).append("LabelAttentionData{primaryBounds=").append(primaryText).append(", secondaryBounds=").append(secondaryText).append(", tertiaryBounds=").append(tertiaryText).append("}").toString();
    }
}
