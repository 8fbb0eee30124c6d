/*
 * A callback that receives the result of placing a label and the start, move and end of a pan,
 * each with a point.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

public interface LabelPlacementListener {
    void onLabelPlaced(Source source, IntPoint point);

     void onPanStart(IntPoint point);

     void onPanMove(IntPoint point);

     void onPanEnd(IntPoint point);
}
