/*
 * Builds a new wj.b_2 on every call to a(), taking a settings store from source a and a clock from
 * source b at that moment rather than at construction.
 */
package com.google.android.libraries.navigation.environment;

public final class cb_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final com.google.android.libraries.navigation.internal.afp.a_2 a;
   private final com.google.android.libraries.navigation.internal.afp.a_2 b;

   public cb_2(com.google.android.libraries.navigation.internal.afp.a_2 configSource, com.google.android.libraries.navigation.internal.afp.a_2 configSource2) {
      this.a = configSource;
      this.b = configSource2;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.wj.b_2 a() {
      // Both sources are fetched through a() and then cast, so a source that yields another type
      // fails here with ClassCastException.
      com.google.android.libraries.navigation.internal.hr.f_2 settingsStore = (com.google.android.libraries.navigation.internal.hr.f_2)this.a.a();
      com.google.android.libraries.navigation.internal.mg.b_2 clock = (com.google.android.libraries.navigation.internal.mg.b_2)this.b.a();
      return new com.google.android.libraries.navigation.internal.wj.b_2(settingsStore, clock);
   }
}
