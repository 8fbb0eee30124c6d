/*
 * Supplier that builds client info for the Context given at construction. StatsEntryProvider wraps
 * it in Suppliers.memoize instead of computing the value at once.
 */
package com.google.android.libraries.navigation.internal.providers;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.util.ClientInfo2;

final class DebugLogger implements Supplier2 {
  final Context context;
  public DebugLogger(Context context) {
     this.context = context;
  }
  public final Object get() {
    return ClientInfo2.forContext(this.context);
  }
}
