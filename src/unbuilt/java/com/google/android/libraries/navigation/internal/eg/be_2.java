/*
 * Builds a new mz.ax_2 from three elements on each evaluation. The elements go in a fixed order:
 * an at_2 holding 0, an av_2 holding the f(16) dimension, and an au_2 holding the jq.a_2.j color
 * pair. None of these values come from the evaluation context, and b() returns false.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class be_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        com.google.android.libraries.navigation.internal.ej.a_2 provider = (com.google.android.libraries.navigation.internal.ej.a_2) evalContext;
        com.google.android.libraries.navigation.internal.mz.a_2 padding = ax$c.a;
        com.google.android.libraries.navigation.internal.mz.at_2 rectangleShape = new com.google.android.libraries.navigation.internal.mz.at_2(new Object[]{0});
        com.google.android.libraries.navigation.internal.mz.a_2 dimensionValueOfDipPixels = com.google.android.libraries.navigation.internal.mz.a_2.f(16);
        // The same dimension object is passed both inside the argument array and as the second
        // constructor argument, so av_2 receives that one value twice.
        com.google.android.libraries.navigation.internal.mz.av_2 cornerRadiusSpec = new com.google.android.libraries.navigation.internal.mz.av_2(new Object[]{dimensionValueOfDipPixels},
                dimensionValueOfDipPixels);
        com.google.android.libraries.navigation.internal.aj.a_2 colorPair = com.google.android.libraries.navigation.internal.jq.a_2.j;
        // The au_2 follows the same pattern, getting colorPair both in its array and as a separate
        // argument; ax_2 receives the elements in this order.
        com.google.android.libraries.navigation.internal.mz.aw_2[] elements = {rectangleShape, cornerRadiusSpec,
                new com.google.android.libraries.navigation.internal.mz.au_2(new Object[]{colorPair}, colorPair)};
        return new com.google.android.libraries.navigation.internal.mz.ax_2(elements);
    }

    @Override
    public final boolean b() {
        return false;
    }
}
