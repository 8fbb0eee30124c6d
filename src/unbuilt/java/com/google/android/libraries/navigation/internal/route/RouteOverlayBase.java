package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.guidance2.ScreenOffset;
import com.google.android.libraries.navigation.internal.logging.Logger;

/**
 * Base for route overlays that supply their steps as an immutable list.
 */
public abstract class RouteOverlayBase {
    public static final Logger logTag = Logger.forClassName("com.google.android.libraries.navigation.internal.bs.a");

    public abstract ImmutableList getSteps();

    // Adds the area left of the given size once the offset is taken off its left and top edges.
    public static void addInsetBounds(ListBuilder builder, ScreenOffset rect, int width, int height) {
        BoundsBuilder bounds = new GammaProvider();
        bounds.setLeft(rect.left);
        bounds.setTop(rect.top);
        // Width and height are reduced by the offset: width 1080 with left 40 gives a width of
        // 1040 starting at 40; an offset larger than the size gives a negative extent.
        bounds.setWidth(width - rect.left);
        bounds.setHeight(height - rect.top);
        builder.add(bounds.build());
    }
}
