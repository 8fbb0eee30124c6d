/*
 * Anything that reports a float weight, as overlays added to an OverlayGroup do.
 */
package com.google.android.libraries.navigation.internal.nz;

public interface Weighted {
    float getWeight();
}
