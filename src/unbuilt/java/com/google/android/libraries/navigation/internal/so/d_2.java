/*
 * Carries a single h_2 storage object given to its constructor.
 */
package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.io.h_2;

public final class d_2 {
  public final h_2 a;

  public d_2(h_2 storage) {
    this.a = storage;
  }
}
