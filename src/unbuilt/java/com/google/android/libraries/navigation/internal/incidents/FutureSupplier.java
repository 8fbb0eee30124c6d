/*
 * Creates legend styles from the current renderer factory and the context's resources. It returns
 * a future whose completion is driven by a DradeLinAdapter wrapping those styles.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.routes.LegendStyleFactory;
import com.google.android.libraries.navigation.internal.routes.LegendStyles;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.suppliers.Lookup;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class FutureSupplier implements Supplier2 {
   public final ContextProvider provider;
   public final Context context;
   public final Lookup source;

   public FutureSupplier(Lookup source, ContextProvider provider, Context context) {
      this.source = source;
      this.provider = provider;
      this.context = context;
   }

   @Override
   public final Object get() {
      // Styles are rebuilt on every get, so each call yields a new future.
      LegendStyles styles = LegendStyleFactory.create((RendererFactory)this.provider.get(), this.context.getResources());
      // getFuture hands a completer to the adapter right away; the future finishes when that
      // completer is set.
      return CallbackToFutureAdapter.getFuture(new DradeLinAdapter(styles));
   }
}
