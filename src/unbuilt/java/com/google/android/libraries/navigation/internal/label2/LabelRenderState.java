/*
 * Mutable per-render snapshot that the controller fills with camera buckets, viewport, style,
 * theme, segment lookup, dirty flag, last request time and a frame counter; the controller reads
 * and writes its fields under its own monitor.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.nz.SegmentLookup;
import com.google.android.libraries.navigation.internal.camera2.ViewportState;
import com.google.android.libraries.navigation.internal.counters.ScopedCounter;
import com.google.android.libraries.navigation.internal.style.LabelStyle;
import com.google.android.libraries.navigation.internal.theme.LabelTheme;
import com.google.android.libraries.navigation.internal.viewgeom.ViewBounds;

final class LabelRenderState {
    int rotationBucket;
    int tileBucket;

    ViewBounds viewRect;

    float scaleFactor;

    ViewportState viewportState;

    int zoomBucket;

    LabelStyle style;
    LabelStyleState styleState;

    boolean dirty;

    SegmentLookup segmentLookup;

    LabelTheme theme;

    long lastUpdateTime;

    /**
     * Discarded on each requestUpdate for the primary state; each instance receives its own
     * session.
     */
    ScopedCounter frameCounter;

    /**
     * Starts with the default theme, the standard style, not dirty and a request time of zero.
     */
    public LabelRenderState() {
        super();
        this.theme = LabelTheme.DEFAULT;
        this.style = LabelStyle.STANDARD;
        this.dirty = false;
        this.lastUpdateTime = 0;
    }
}
