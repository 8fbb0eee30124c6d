/*
 * Resolves the overlay controller's service on each get and returns that service's current value;
 * IconCache casts the result to a PathSampler.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.overlays.OverlayController;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class ServiceSupplier implements Supplier2 {
   public final OverlayController provider;

   public ServiceSupplier(OverlayController controller) {
      this.provider = controller;
   }

   @Override
   public final Object get() {
      return this.provider.getService().get();
   }
}
