/*
 * Callback set whose c only calls b() on the received status.
 */
package com.google.android.libraries.navigation.internal.md;

import com.google.android.libraries.navigation.internal.la.ac_2;

final class i_2 extends h_2 {
   public final void c(ac_2 status) {
      status.b();
   }
}
