/*
 * Holds one h_2 storage object, set once at construction.
 */
package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.io.h_2;

public final class a_2 {
  public final h_2 a;

  public a_2(h_2 storage) {
    this.a = storage;
  }
}
