/*
 * Follows the same steps as ConfigSupplier, but returns the oc.a_2's d() result after passing it
 * to aes.j_2.d.
 */
package com.google.android.libraries.navigation.environment;

public final class ServiceConfigSupplier implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 source;

  public ServiceConfigSupplier(com.google.android.libraries.navigation.internal.afp.a_2 source) {
    this.source = source;
  }

  @Override
  public Object a() {
    // The source is asked again on each a() call; a source that yields another type throws
    // ClassCastException.
    com.google.android.libraries.navigation.internal.oc.a_2 view =
        (com.google.android.libraries.navigation.internal.oc.a_2) this.source.a();
    com.google.android.libraries.navigation.internal.ov.s_2 bus = view.d();
    com.google.android.libraries.navigation.internal.aes.j_2.d(bus);
    return bus;
  }
}
