/*
 * Supplies a flag for CategoryCache: each get loads MessagesSettings from the service holder's
 * store and returns a new AtomicBoolean that starts true unless skipRefresh is set.
 */
package com.google.android.libraries.navigation.internal.categorycache;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.services.ServiceHolder;
import com.google.android.libraries.navigation.internal.settings.MessagesSettings;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanSupplier implements Supplier2 {

  public final ServiceHolder holder;

  public AtomicBooleanSupplier(ServiceHolder serviceHolder) {
    this.holder = serviceHolder;
  }

  @Override
  public Object get() {
    // True while the single background refresh is still allowed to start.
    boolean isInternalCategory = !((MessagesSettings) holder.store.load()).skipRefresh;
    // CategoryCache wraps this supplier in Providers.memoize before using the flag.
    return new AtomicBoolean(isInternalCategory);
  }
}
