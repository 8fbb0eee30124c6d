/*
 * Holds reusable point and float buffers: two static ones and several per instance.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

final class ScratchBuffers {
    /**
     * Static, so these two are shared by every instance, unlike the per-instance points below.
     */
    public static final IntPoint scratchIntPoint = new IntPoint();
    public static final float[] scratchFloats = new float[8];
    /**
     * Starts at 1 and, unlike the final point fields, can be reassigned.
     */
    public int lodLevel = 1;
    public final IntPoint pixelPoint = new IntPoint();
    public final FloatPoint floatPointA = new FloatPoint();
    public final FloatPoint floatPointB = new FloatPoint();
    public final FloatPoint floatPointC = new FloatPoint();
}
