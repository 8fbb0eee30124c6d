/*
 * Supplier that resolves an oc.a_2 from its source on each call, takes that object's a() result,
 * passes it to aes.j_2.d and returns the same object.
 */
package com.google.android.libraries.navigation.environment;

public final class ConfigSupplier implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 source;

  public ConfigSupplier(com.google.android.libraries.navigation.internal.afp.a_2 source) {
    this.source = source;
  }

  @Override
  public Object a() {
    // The source must yield an oc.a_2; any other type fails here with ClassCastException.
    com.google.android.libraries.navigation.internal.oc.a_2 view =
        (com.google.android.libraries.navigation.internal.oc.a_2) this.source.a();
    com.google.android.libraries.navigation.internal.v.c_2 options = view.a();
    com.google.android.libraries.navigation.internal.aes.j_2.d(options);
    return options;
  }
}
