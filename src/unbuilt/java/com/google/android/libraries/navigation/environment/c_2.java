/*
 * Keeps an ae environment, builds an aeq.a_2 from it at construction, and hands back that
 * environment cast to a type the caller chooses.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;

public final class c_2 {
   public final ae b;
   com.google.android.libraries.navigation.internal.aeq.a_2 a;

   public c_2(ae navEnvironmentImpl) {
      this.b = navEnvironmentImpl;
      this.a = new com.google.android.libraries.navigation.internal.aeq.a_2(lw_2.b, ez_2.k("com.google.android.libraries.geo.navcore.service.logging.ActivityRecognitionForLoggingBroadcastReceiver", ((l_2)navEnvironmentImpl).ad));
   }

   public final com.google.android.libraries.navigation.internal.gg.e_2 a(Class clazz) {
      // Class.cast throws ClassCastException when b is not an instance of clazz; a null b passes
      // through as null.
      return (com.google.android.libraries.navigation.internal.gg.e_2)clazz.cast(this.b);
   }
}
