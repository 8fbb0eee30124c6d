/*
 * Holds an EnumMap that accepts only SpeedAlertSeverity keys, two replaceable yg.ao_2 values and a
 * clock. Both ao_2 fields start as the same yg.a_2.a value.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.SpeedAlertSeverity;

import java.util.EnumMap;
import java.util.Map;

public final class cf_2 implements com.google.android.libraries.navigation.internal.un.r_2 {
   public final Map a;
   public com.google.android.libraries.navigation.internal.yg.ao_2 b;
   public com.google.android.libraries.navigation.internal.yg.ao_2 c;
   public final com.google.android.libraries.navigation.internal.mg.b_2 d;

   public cf_2(com.google.android.libraries.navigation.internal.mg.b_2 clock) {
      this.a = new EnumMap(SpeedAlertSeverity.class);
      com.google.android.libraries.navigation.internal.yg.ao_2 policyLookup = com.google.android.libraries.navigation.internal.yg.a_2.a;
      this.c = policyLookup;
      this.b = policyLookup;
      // yg.as_2.q receives the clock before it is stored, and its return value is dropped.
      com.google.android.libraries.navigation.internal.yg.as_2.q(clock);
      this.d = clock;
   }
}
