/*
 * Builds a new wl.h_2 on each a() call from four sources: a dependency, two executors and a
 * settings store. They are fetched in that order and passed to the constructor in the same order.
 */
package com.google.android.libraries.navigation.environment;

public final class ct_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final com.google.android.libraries.navigation.internal.afp.a_2 a;
   private final com.google.android.libraries.navigation.internal.afp.a_2 b;
   private final com.google.android.libraries.navigation.internal.afp.a_2 c;
   private final com.google.android.libraries.navigation.internal.afp.a_2 d;

   public ct_2(com.google.android.libraries.navigation.internal.afp.a_2 configSource, com.google.android.libraries.navigation.internal.afp.a_2 configSource2, com.google.android.libraries.navigation.internal.afp.a_2 configSource3, com.google.android.libraries.navigation.internal.afp.a_2 configSource4) {
      this.a = configSource;
      this.b = configSource2;
      this.c = configSource3;
      this.d = configSource4;
   }

   @Override
   public final Object a() {
      com.google.android.libraries.navigation.internal.aet.b_2 dependency = (com.google.android.libraries.navigation.internal.aet.b_2)this.a.a();
      // Sources b and c are cast to ne.b_2 and ne.h_2 before being called, so the wiring must
      // supply exactly those types. Both yield zk.bl_2 and reach wl.h_2 by position, so swapping
      // them would still compile but would give wl.h_2 each executor in the other's place.
      com.google.android.libraries.navigation.internal.zk.bl_2 executor = ((com.google.android.libraries.navigation.internal.ne.b_2)this.b).a();
      com.google.android.libraries.navigation.internal.zk.bl_2 secondExecutor = ((com.google.android.libraries.navigation.internal.ne.h_2)this.c).a();
      com.google.android.libraries.navigation.internal.hr.f_2 settingsStore = (com.google.android.libraries.navigation.internal.hr.f_2)this.d.a();
      return new com.google.android.libraries.navigation.internal.wl.h_2(dependency, executor, secondExecutor, settingsStore);
   }
}
