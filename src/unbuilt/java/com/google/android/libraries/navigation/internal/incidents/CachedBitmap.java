/*
 * Pairs an icon's resource supplier with its pixel width so IconCache can reuse both when the same
 * icon and zoom are requested again.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class CachedBitmap {
   public final Supplier2 supplier;
   public final int width;

   public CachedBitmap(Supplier2 supplier, int width) {
      this.supplier = supplier;
      this.width = width;
   }
}
