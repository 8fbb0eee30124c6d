/*
 * Supplier that reads the source's current info and returns its p(), or returns null when no info
 * is present.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class i_2 implements bs_2 {
   final com.google.android.libraries.navigation.internal.db.a_2 a;

   public i_2(com.google.android.libraries.navigation.internal.db.a_2 source) {
      this.a = source;
   }

   @Override
   public final Object a() {
      com.google.android.libraries.navigation.internal.dg.o_2 info = this.a.b();
      return info != null ? info.p() : null;
   }
}
