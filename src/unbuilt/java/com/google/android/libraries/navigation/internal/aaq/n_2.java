/*
 * Holder whose a() creates a new j_2 on every call, from the service component's a field.
 */
package com.google.android.libraries.navigation.internal.aaq;

final class n_2 implements com.google.android.libraries.navigation.internal.aes.k_2 {
  final o_2 a;

  public n_2(o_2 serviceComponent) {
    this.a = serviceComponent;
  }

  @Override
  public final Object a() {
    return new j_2(this.a.a);
  }
}
