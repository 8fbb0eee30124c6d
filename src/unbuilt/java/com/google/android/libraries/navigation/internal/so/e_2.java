/*
 * Factory whose a() fetches the h_2 storage from its provider and wraps it in a new so.d_2, so
 * each call yields a distinct d_2 instance.
 */
package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.io.h_2;

public final class e_2 implements f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 storageProvider;

  public e_2(com.google.android.libraries.navigation.internal.afp.a_2 storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object a() {
    h_2 storage = (h_2) this.storageProvider.a();
    return new d_2(storage);
  }
}
