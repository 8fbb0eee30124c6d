/*
 * Supplier whose get always returns Absent.INSTANCE, the same shared object on every call.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class LocationMapHelper implements Supplier2 {
  @Override
  public final Object get() {
    return Absent.INSTANCE;
  }
}
