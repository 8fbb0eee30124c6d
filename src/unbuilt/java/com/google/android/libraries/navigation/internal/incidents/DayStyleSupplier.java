/*
 * Builds a polyline style on each get. The dark flag picks a dim style that fills both of the
 * first two drawable slots, and the dim blue walking alternate dot fills the third, with 1 as the
 * final argument. Its body matches DayTrafficStyleSupplier's. NightStyleSupplier differs only in
 * using the non-dim style and dot.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class DayStyleSupplier implements Supplier2 {

    public final boolean dark;
    public final Context context;
    public final ContextProvider provider;

    public DayStyleSupplier(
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
        // The RendererFactory is fetched fresh from the provider on every call.
        return PolylineStyles.create(stroke1, stroke2, ids, resources, (RendererFactory) this.provider.get(), 1);
    }
}
