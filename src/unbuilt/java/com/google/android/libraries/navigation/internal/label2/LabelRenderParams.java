/*
 * Groups a label feature with its filter, its label and layout messages, a placement and a layer
 * index in one immutable holder; no field is checked for null.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.features.FeatureFilter;
import com.google.android.libraries.navigation.internal.messages5.LabelProto;
import com.google.android.libraries.navigation.internal.messages5.LayoutProto;

final class LabelRenderParams {
    public final LabelFeature feature;
    public final FeatureFilter filter;
    public final LabelProto label;
    public final LayoutProto layout;
    public final Placement placement;
    /**
     * Stored as given, with no range check.
     */
    public final int layerIndex;

    public LabelRenderParams(LabelFeature labelFeature, FeatureFilter filter, LabelProto label, LayoutProto layout, Placement placement, int layerIndex) {
        this.feature = labelFeature;
        this.filter = filter;
        this.label = label;
        this.layout = layout;
        this.placement = placement;
        this.layerIndex = layerIndex;
    }
}
