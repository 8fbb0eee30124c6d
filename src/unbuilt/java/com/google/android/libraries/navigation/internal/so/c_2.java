/*
 * Factory that builds a new so.b_2 on each call to a(), taking storage, Context and executor from
 * injected providers. Each provider is cast to a fixed type inside a(), so a provider of the wrong
 * kind fails with ClassCastException only when a() runs, not at construction.
 */
package com.google.android.libraries.navigation.internal.so;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.io.h_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class c_2 implements f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 storageProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 contextProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 executorProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 cacheProvider;

  public c_2(
      com.google.android.libraries.navigation.internal.afp.a_2 storageProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 contextProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 executorProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 cacheProvider) {
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object a() {
    h_2 storage = (h_2) this.storageProvider.a();
    // contextProvider must be an aes.g_2; its field a is read directly instead of calling a().
    Context context = (Context) ((g_2) this.contextProvider).a;
    bl_2 executor = ((com.google.android.libraries.navigation.internal.ne.b_2) this.executorProvider).a();
    com.google.android.libraries.navigation.internal.mg.b_2 clock =
        (com.google.android.libraries.navigation.internal.mg.b_2) this.cacheProvider.a();
    // The bl_2 executor is passed where b_2 expects an Executor, so bl_2 is an Executor subtype.
    return new b_2(storage, context, executor);
  }
}
