/*
 * Supplies the maneuver-callout resources to callout building: both style lookups ask the resource
 * manager for the maneuver callout legend styles, and the bitmap for a route leg comes from a
 * per-leg entry. That entry's supplier is installed only when none is set yet, and the installed
 * one is then used by every caller.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.resources.CalloutResources;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ManeuverCalloutStyle extends IconCache {
    /**
     * Three top corner alignments, ordered right, centre, left.
     */
    public static final er_2 TOP_CORNERS = er_2.s(Alignment.TOP_RIGHT, Alignment.TOP, Alignment.TOP_LEFT);

    public ManeuverCalloutStyle(RendererFactory rendererFactory, Resources resources, boolean z) {
        super(rendererFactory, resources, z);
    }

    @Override
    public final ResourceHandle getCalloutStyle() {
        return this.resourceManager.getStyle(LatLng2.LEGEND_STYLE_MANEUVER_CALLOUT);
    }

    @Override
    public final ResourceHandle getBitmapFor(RouteLeg2 routeLeg) {
        BitmapEntry createBitmap = super.createBitmap(routeLeg, CalloutResources.MANEUVER_CALLOUT);
        AtomicReference atomicReference = createBitmap.bitmapRef;
        bs_2 supplier = bx_2.a(new CachedBitmapSupplier(createBitmap));
        // Install the supplier only if no other one has been set yet.
        do {
        } while (!atomicReference.compareAndSet(null, supplier) && atomicReference.get() == null);
        // Reads back whichever supplier won the race, so concurrent callers share one.
        bs_2 installedSupplier = (bs_2) createBitmap.bitmapRef.get();
        as_2.q(installedSupplier);
        return (ResourceHandle) installedSupplier.a();
    }

    @Override
    public final ResourceHandle getTitleStyle() {
        return this.resourceManager.getStyle(LatLng2.LEGEND_STYLE_MANEUVER_CALLOUT_TITLE);
    }
}
