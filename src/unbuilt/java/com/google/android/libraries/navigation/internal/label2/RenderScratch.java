/*
 * Bundles reusable working objects: six bg_2 points, a z_2, an l_2, two eight-element float
 * arrays, an oy.a_2, a LabelStateSnapshot, four qy.a_2 values, a two-element float array and a
 * pool of six cw_2. All fields except renderList are final and are created once, in their
 * initializers or the constructor, so a holder keeps the same instances for its lifetime.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.bg_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.geo.mapcore.renderer.cw_2;
import com.google.android.libraries.navigation.internal.nz.l_2;

import java.util.ArrayList;
import java.util.List;

public final class RenderScratch {

    public final bg_2 tempPoint0 = new bg_2();
    public final bg_2 tempPoint1 = new bg_2();
    public final bg_2 tempPoint2 = new bg_2();
    public final bg_2 tempPoint3 = new bg_2();
    public final bg_2 tempPoint4 = new bg_2();
    public final bg_2 tempPoint5 = new bg_2();
    public final z_2 tempIntPoint = new z_2();
    public final l_2 tempValue = new l_2();
    public final float[] corners = new float[8];
    public final float[] corners2 = new float[8];
    public final com.google.android.libraries.navigation.internal.oy.a_2 polyline = new com.google.android.libraries.navigation.internal.oy.a_2();
    public final LabelStateSnapshot stateSnapshot = new LabelStateSnapshot();
    public final com.google.android.libraries.navigation.internal.qy.a_2 scratch0 = new com.google.android.libraries.navigation.internal.qy.a_2();
    public final com.google.android.libraries.navigation.internal.qy.a_2 scratch1 = new com.google.android.libraries.navigation.internal.qy.a_2();
    public final com.google.android.libraries.navigation.internal.qy.a_2 scratch2 = new com.google.android.libraries.navigation.internal.qy.a_2();
    public final com.google.android.libraries.navigation.internal.qy.a_2 scratch3 = new com.google.android.libraries.navigation.internal.qy.a_2();
    public final float[] tempPair = new float[2];
    /**
     * Filled by the constructor, because a new array holds only nulls.
     */
    public final cw_2[] renderPool = new cw_2[6];
    /**
     * The only non-final field, so holders may replace the list; it starts empty with capacity 6,
     * the same as renderPool's length.
     */
    public List renderList = new ArrayList(6);

    public RenderScratch() {
        // The bound is inclusive, so i runs from 0 through 5 and fills all six slots.
        for (int i = 0; i <= 5; i++) {
            this.renderPool[i] = new cw_2();
        }
    }
}
