/*
 * Adapts a px.g_2 to the aq_2 interface: each call to q() reads the source's j field at that
 * moment and returns it.
 */
package com.google.android.libraries.navigation.internal.qe;

import com.google.android.libraries.navigation.internal.ado.da_2;
import com.google.android.libraries.navigation.internal.nz.aq_2;

public final class o_2 implements aq_2 {
  public final com.google.android.libraries.navigation.internal.px.g_2 a;

  public o_2(com.google.android.libraries.navigation.internal.px.g_2 source) {
    this.a = source;
  }

  @Override
  public final da_2 q() {
    return a.j;
  }
}
