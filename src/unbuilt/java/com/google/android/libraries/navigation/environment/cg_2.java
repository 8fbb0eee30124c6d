/*
 * a() returns whatever bi.a_2.a() produces, fetched again on each call.
 */
package com.google.android.libraries.navigation.environment;

import java.util.Set;

public final class cg_2 {
   public final Set a() {
      return com.google.android.libraries.navigation.internal.bi.a_2.a();
   }
}
