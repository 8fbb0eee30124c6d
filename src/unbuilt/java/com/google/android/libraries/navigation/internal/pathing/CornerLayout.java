/*
 * Plain mutable holder with no behavior: an anchor and three resource handles for left, right and
 * center points, plus a constant list of the four corner alignments.
 */
package com.google.android.libraries.navigation.internal.pathing;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public final class CornerLayout {
    /**
     * The order is top-left, top-right, bottom-left, bottom-right.
     */
    public static final ImmutableList CORNERS = ImmutableList.of(Alignment.TOP_LEFT, Alignment.TOP_RIGHT, Alignment.BOTTOM_LEFT, Alignment.BOTTOM_RIGHT);
    public LabelAnchor anchor;
    public ResourceHandle leftPoints;
    public ResourceHandle rightPoints;
    public ResourceHandle centerPoints;
}
