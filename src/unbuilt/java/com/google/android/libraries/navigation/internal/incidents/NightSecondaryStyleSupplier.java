/*
 * Builds a polyline style on each get from the route dot, its dim variant and the dim alternate
 * dot. It adds the context's resources and a RendererFactory from the provider, passing 2 last. It
 * differs from DaySecondaryStyleSupplier only in the third drawable, which there is the non-dim
 * alternate dot.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class NightSecondaryStyleSupplier implements Supplier2 {

  public final Context context;
  public final ContextProvider provider;

  public NightSecondaryStyleSupplier(Context context, ContextProvider provider) {
    this.context = context;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    DrawableIds ids1 = DrawableIds.INDETERMINATE_ROUTE_DOT;
    DrawableIds ids2 = DrawableIds.INDETERMINATE_ROUTE_DOT_DIM;
    DrawableIds ids3 = DrawableIds.INDETERMINATE_ROUTE_ALTERNATE_DOT_DIM;
    Resources resources = this.context.getResources();
    // A provider result that is not a RendererFactory fails here with ClassCastException.
    return PolylineStyles.create(ids1, ids2, ids3, resources, (RendererFactory) this.provider.get(), 2);
  }
}
