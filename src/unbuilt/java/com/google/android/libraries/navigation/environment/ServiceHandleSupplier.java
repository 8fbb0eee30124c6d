/*
 * Returns an ee that forwards to h() of the oc.a_2 obtained from the source.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.datastore.ee;

public final class ServiceHandleSupplier implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 source;

  public ServiceHandleSupplier(com.google.android.libraries.navigation.internal.afp.a_2 source) {
    this.source = source;
  }

  @Override
  public Object a() {
    com.google.android.libraries.navigation.internal.oc.a_2 view =
        (com.google.android.libraries.navigation.internal.oc.a_2) this.source.a();
    // view is fixed when a() runs, but h() runs only when the returned ee is called; a null view
    // throws NullPointerException here.
    return (ee) view::h;
  }
}
