/*
 * Builds, once at class load, the single ct_2 that TimedSegment places in its dm_2 array. Reading
 * RouteSteps.defaultInstance here forces RouteSteps to initialize first.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class FeatureDescriptors {
    static final ct_2 descriptor;

    static {
        // Entry type: int64 key, RouteSteps message value.
        Long defaultKey = 0L;
        descriptor = new ct_2(eu_2.INT64, defaultKey, eu_2.MESSAGE, RouteSteps.defaultInstance);
    }
}
