/*
 * Package-private singleton check that accepts an int exactly when fd_2.a returns anything other
 * than 0; fe's descriptor array holds it at positions 7 and 10.
 */
package com.google.android.libraries.navigation.internal.ack;

final class fc_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
  static final com.google.android.libraries.navigation.internal.ado.bq_2 a;

  static {
    fc_2 flagEnumVerifier = new fc_2();
    a = flagEnumVerifier;
  }

  private fc_2() {}

  @Override
  public final boolean a(int i) {
    return fd_2.a(i) != 0;
  }
}
