/*
 * Creates g_2 instances bound to the l_2 module given at construction. a() passes that module
 * first, followed by all twelve of its own arguments in their original order.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

final class f_2 implements com.google.android.libraries.navigation.internal.ph.a_2 {
   private final l_2 a;

   public f_2(l_2 module) {
      this.a = module;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.ph.b_2 a(Context context, com.google.android.libraries.navigation.internal.nu.m_2 mapConfig, com.google.android.libraries.navigation.internal.pm.c_2 modeProvider, com.google.android.libraries.navigation.internal.yg.ao_2 firstOption, com.google.android.libraries.navigation.internal.yg.ao_2 secondOption, com.google.android.libraries.navigation.internal.yg.ao_2 thirdOption, com.google.android.libraries.navigation.internal.yg.ao_2 fourthOption, Boolean flag, com.google.android.libraries.navigation.internal.kj.a_2 mapMode, com.google.android.libraries.navigation.internal.acm.an_2 responseStatus, com.google.android.libraries.navigation.internal.yg.ao_2 fifthOption, com.google.android.libraries.navigation.internal.yg.ao_2 sixthOption) {
      // Only context, mapConfig, modeProvider, mapMode and responseStatus go through aes.j_2.b.
      // The six yg.ao_2 options and the Boolean flag reach g_2 without that call and are forwarded
      // exactly as given.
      com.google.android.libraries.navigation.internal.aes.j_2.b(context);
      com.google.android.libraries.navigation.internal.aes.j_2.b(mapConfig);
      com.google.android.libraries.navigation.internal.aes.j_2.b(modeProvider);
      com.google.android.libraries.navigation.internal.aes.j_2.b(mapMode);
      com.google.android.libraries.navigation.internal.aes.j_2.b(responseStatus);
      // A new g_2 is made on every call; f_2 keeps nothing between calls.
      return new g_2(this.a, context, mapConfig, modeProvider, firstOption, secondOption, thirdOption, fourthOption, flag, mapMode, responseStatus, fifthOption, sixthOption);
   }
}
