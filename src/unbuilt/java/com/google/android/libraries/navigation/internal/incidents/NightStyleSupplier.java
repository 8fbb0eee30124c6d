/*
 * Builds a polyline style on each get. The non-dim style chosen by the dark flag fills both of the
 * first two slots, and the non-dim blue walking alternate dot fills the third, with 1 last. It is
 * the non-dim counterpart of DayStyleSupplier, which uses the dim style and the dim dot.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class NightStyleSupplier implements Supplier2 {

    public final boolean dark;
    public final Context context;
    public final ContextProvider provider;

    public NightStyleSupplier(
            boolean dark,
            Context context,
            ContextProvider provider) {
        this.dark = dark;
        this.context = context;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        DrawableIds stroke1 = PolylineStyles.style(this.dark);
        DrawableIds stroke2 = PolylineStyles.style(this.dark);
        DrawableIds ids = DrawableIds.BLUE_WALKING_ALTERNATE_DOT;
        Resources resources = this.context.getResources();
        // Resources and the RendererFactory are fetched anew on every call.
        return PolylineStyles.create(stroke1, stroke2, ids, resources, (RendererFactory) this.provider.get(), 1);
    }
}
