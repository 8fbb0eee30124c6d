/*
 * Drawable group whose cycle length is the least common multiple of its features' segment counts.
 * The value is computed once, lazily, under a lock and cached in volatile fields, so later calls
 * return without locking.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.styling2.Feature;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.util.MathUtil;

final class CyclicDrawableGroup extends DrawableGroup {

    /** Least common multiple of the features' segment counts, computed on first use. */
    private transient volatile int lcmCache;
    /**
     * Set only after lcmCache is written, so a thread that reads true also sees the finished
     * value.
     */
    private transient volatile boolean computed;

    public CyclicDrawableGroup(LabelStyle labelStyle, int groupKey) {
        super(labelStyle, groupKey);
    }

    @Override
    public final int getCycleLength() {
        // Double-checked: the unlocked test skips the lock once computed, and the second test
        // inside stops two threads that both saw false from both computing.
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    Feature[] features = getFeatures();
                    int count = features.length;
                    int result;
                    // No features yields 1, the identity value for lcm.
                    if (count == 0) {
                        result = 1;
                    } else {
                        int[] vertexCounts = new int[count];
                        for (int i = 0; i < features.length; i++) {
                            Feature feature = features[i];
                            int[] ringCounts = feature.ringCounts;
                            int segmentCount;
                            // A feature with no rings counts as one segment, so it leaves the lcm
                            // unchanged.
                            if (ringCounts.length == 0) {
                                segmentCount = 1;
                            } else {
                                int sum = 0;
                                for (int j = 0, n = ringCounts.length; j < n; j++) {
                                    sum += ringCounts[j];
                                }
                                // An odd number of ring entries doubles the sum. For example,
                                // counts {3, 2, 4} sum to 9 and give 18, while {3, 2} give 5.
                                boolean hasClosedRing = (feature.ringCounts.length & 1) == 1;
                                segmentCount = hasClosedRing ? sum + sum : sum;
                            }
                            vertexCounts[i] = segmentCount;
                        }

                        // Pairwise lcm(a, b) = a * b / gcd(a, b), e.g. 4 and 6 give 12; a is
                        // divided by the gcd before multiplying so no larger product is formed.
                        int lcm = vertexCounts[0];
                        for (int k = 1; k < count; k++) {
                            int g = MathUtil.gcd(lcm, vertexCounts[k]);
                            lcm = lcm / g * vertexCounts[k];
                        }
                        result = lcm;
                    }
                    // Written before computed is set; in the other order an unlocked reader could
                    // return a stale zero.
                    lcmCache = result;
                    computed = true;
                }
            }
        }

        return lcmCache;
    }
}
