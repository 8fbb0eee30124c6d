/*
 * Singleton check that accepts an int exactly when ev_2.b returns a non-null value for it; the
 * private constructor leaves a as the only instance.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class eu_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
  public static final com.google.android.libraries.navigation.internal.ado.bq_2 a;
  static {
    eu_2 enumValueVerifier = new eu_2();
    a = enumValueVerifier;
  }

  private eu_2() { }

  @Override
  public final boolean a(int i) {
    return ev_2.b(i) != null;
  }
}
