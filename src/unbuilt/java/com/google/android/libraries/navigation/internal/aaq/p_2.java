/*
 * Holder that keeps a delegate holder, first passed to j_2.b. Each a() call reads the delegate
 * anew and passes its value through yg.ao_2.i.
 */
package com.google.android.libraries.navigation.internal.aaq;

final class p_2 implements com.google.android.libraries.navigation.internal.aes.k_2 {
  private final com.google.android.libraries.navigation.internal.aes.k_2 a;

  public p_2(com.google.android.libraries.navigation.internal.aes.k_2 delegate) {
    com.google.android.libraries.navigation.internal.aes.j_2.b(delegate);
    this.a = delegate;
  }

  @Override
  public final Object a() {
    return com.google.android.libraries.navigation.internal.yg.ao_2.i(this.a.a());
  }
}
