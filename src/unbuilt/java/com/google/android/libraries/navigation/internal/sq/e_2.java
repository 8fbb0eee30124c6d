/*
 * Factory with no dependencies; each a() call returns a new ry.a_2.
 */
package com.google.android.libraries.navigation.internal.sq;

public final class e_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  @Override
  public final Object a() {
    return new com.google.android.libraries.navigation.internal.ry.a_2();
  }
}
