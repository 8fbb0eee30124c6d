/*
 * Implements the mp.c_2 callback without touching the view or the flag; it only reads n_2.f.
 */
package com.google.android.libraries.navigation.internal.uk;

import android.view.View;

public final class c_2 implements com.google.android.libraries.navigation.internal.mp.c_2 {
  @Override
  public final void a(View view, boolean z) {
    int value = n_2.f;
  }
}
