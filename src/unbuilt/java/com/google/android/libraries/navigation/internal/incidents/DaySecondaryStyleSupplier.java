/*
 * Builds a polyline style on each get from three fixed route-dot drawables, the context's
 * resources and a RendererFactory taken from the provider, passing 2 as the final argument. It
 * differs from NightSecondaryStyleSupplier only in its third drawable, which here is the non-dim
 * alternate dot.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.provision.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class DaySecondaryStyleSupplier implements Supplier2 {

  public final Context context;
  public final ContextProvider provider;

  public DaySecondaryStyleSupplier(Context context, ContextProvider provider) {
    this.context = context;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    DrawableIds ids1 = DrawableIds.INDETERMINATE_ROUTE_DOT;
    DrawableIds ids2 = DrawableIds.INDETERMINATE_ROUTE_DOT_DIM;
    DrawableIds ids3 = DrawableIds.INDETERMINATE_ROUTE_ALTERNATE_DOT;
    // Resources are read on every call, not cached.
    Resources resources = this.context.getResources();
    // The provider's result is cast to RendererFactory, so any other type fails here.
    return PolylineStyles.create(ids1, ids2, ids3, resources, (RendererFactory) this.provider.get(), 2);
  }
}
