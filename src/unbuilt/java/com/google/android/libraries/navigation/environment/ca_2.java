/*
 * Supplies an rv.a_2 on each call to a(). It gathers a context, an executor, a settings store and
 * one more dependency from its five sources, then hands them to the static c(), which builds the
 * result from the settings store.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ca_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final com.google.android.libraries.navigation.internal.afp.a_2 a;
   private final com.google.android.libraries.navigation.internal.afp.a_2 b;
   private final com.google.android.libraries.navigation.internal.afp.a_2 c;
   private final com.google.android.libraries.navigation.internal.afp.a_2 d;
   private final com.google.android.libraries.navigation.internal.afp.a_2 e;

   public ca_2(com.google.android.libraries.navigation.internal.afp.a_2 configSource, com.google.android.libraries.navigation.internal.afp.a_2 configSource2, com.google.android.libraries.navigation.internal.afp.a_2 configSource3, com.google.android.libraries.navigation.internal.afp.a_2 configSource4, com.google.android.libraries.navigation.internal.afp.a_2 configSource5) {
      this.a = configSource;
      this.b = configSource2;
      this.c = configSource3;
      this.d = configSource4;
      this.e = configSource5;
   }

   public static com.google.android.libraries.navigation.internal.rv.a_2 c(Context context, Executor executor, com.google.android.libraries.navigation.internal.afp.a_2 configSource, com.google.android.libraries.navigation.internal.hr.f_2 settingsStore, com.google.android.libraries.navigation.internal.vv.a_2 ignoredDependency) {
      // Each call builds a new rv.a_2, so a caller that wants one shared instance must cache it.
      return new com.google.android.libraries.navigation.internal.rv.a_2(settingsStore);
   }

   @Override
   public final com.google.android.libraries.navigation.internal.rv.a_2 a() {
      // Source a is not called. It is cast to aes.g_2 and its field a is read directly, so it must
      // be an aes.g_2 holding a Context, or a ClassCastException follows.
      Context contextImpl = (Context)((com.google.android.libraries.navigation.internal.aes.g_2)this.a).a;
      // Sources b and e are also cast to concrete types before use, while d is fetched through its
      // own a(). Source c is passed to c() without being called.
      com.google.android.libraries.navigation.internal.zk.bl_2 executor = ((com.google.android.libraries.navigation.internal.ne.b_2)this.b).a();
      com.google.android.libraries.navigation.internal.hr.f_2 settingsStore = (com.google.android.libraries.navigation.internal.hr.f_2)this.d.a();
      com.google.android.libraries.navigation.internal.vv.a_2 extraDependency = ((com.google.android.libraries.navigation.internal.vv.b_2)this.e).a();
      return c(contextImpl, executor, this.c, settingsStore, extraDependency);
   }
}
