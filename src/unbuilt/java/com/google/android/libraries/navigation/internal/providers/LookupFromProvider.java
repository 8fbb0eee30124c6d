/*
 * Provider that calls its delegate once per get and wraps whatever that returns in Lookup.of.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider3;

final class LookupFromProvider implements Provider3 {
  private final Provider3 delegate;
  public LookupFromProvider(Provider3 delegate) {
     // A null delegate is caught here at construction, not later on the first get.
     Checks.checkNotNull(delegate);
     this.delegate = delegate;
  }
  @Override
  public final Object get() {
    return Lookup.of(this.delegate.get());
  }
}
