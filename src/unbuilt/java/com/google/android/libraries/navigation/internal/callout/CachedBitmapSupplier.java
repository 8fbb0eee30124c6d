package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.base.Supplier2;

/** Supplies the resource for a {@link BitmapEntry}'s bitmap, made by its owner's image factory. */
public final class CachedBitmapSupplier implements Supplier2 {
  public final BitmapEntry entry;

  public CachedBitmapSupplier(BitmapEntry entry) {
    this.entry = entry;
  }

  /**
   * A new resource is built on every call, nothing is cached, so each result must be released by
   * its caller.
   */
  @Override
  public Object get() {
    return (ResourceHandle) entry.unwrap(entry.owner.bitmapFactory);
  }
}
