/*
 * Provider whose get wraps the delegate object itself in Lookup.of. It never calls the delegate's
 * get, so the receiver of the lookup decides when the value is obtained.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider3;

final class LookupFromSupplier implements Provider3 {
  private final Provider3 delegate;
  public LookupFromSupplier(Provider3 delegate) {
     Checks.checkNotNull(delegate);
     this.delegate = delegate;
  }
  @Override
  public final Object get() {
    return Lookup.of(this.delegate);
  }
}
