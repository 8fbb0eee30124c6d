/*
 * Produces a polyline style on each get. The dark flag picks a dim drawable for the first two
 * slots, and the dim blue walking alternate dot fills the third. The context's resources, a
 * RendererFactory from the provider and the value 1 complete the call. The body is identical to
 * DayStyleSupplier's, so the two build from the same inputs when their fields match.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class DayTrafficStyleSupplier implements Supplier2 {

    public final boolean dark;
    public final Context context;
    public final ContextProvider provider;

    public DayTrafficStyleSupplier(
            boolean dark,
            Context context,
            ContextProvider provider) {
        this.dark = dark;
        this.context = context;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        DrawableIds stroke1 = PolylineStyles.dimStyle(this.dark);
        DrawableIds stroke2 = PolylineStyles.dimStyle(this.dark);
        DrawableIds ids = DrawableIds.BLUE_WALKING_ALTERNATE_DOT_DIM;
        Resources resources = this.context.getResources();
        return PolylineStyles.create(stroke1, stroke2, ids, resources, (RendererFactory) this.provider.get(), 1);
    }
}
