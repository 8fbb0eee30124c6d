/*
 * Takes a list of labels and a point and returns a Source describing the placement.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

import java.util.List;

public interface LabelPlacer {
    Source placeLabels(List labels, IntPoint point);
}
