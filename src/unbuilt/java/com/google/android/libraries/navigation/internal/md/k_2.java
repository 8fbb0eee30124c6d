/*
 * Notifier that l_2 passes to aq_2.b; it casts the given listener to v_2 and calls its a().
 */
package com.google.android.libraries.navigation.internal.md;

import com.google.android.libraries.navigation.internal.apiimpl.ap_2;
import com.google.android.libraries.navigation.internal.usagereportingdata.v_2;

final class k_2 implements ap_2 {
   public final void a(Object listener) {
      ((v_2)listener).a();
   }
}
