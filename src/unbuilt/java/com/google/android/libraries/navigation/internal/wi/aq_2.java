/*
 * Relays a map step to the owning controller's gesture tracker t, remembering the int it returns
 * so i can report it; i gives 0 before the first call to b.
 */
package com.google.android.libraries.navigation.internal.wi;

import com.google.android.libraries.navigation.internal.oq.d_2;

final class aq_2 implements com.google.android.libraries.navigation.internal.aal.bw_2 {
  private int b;
  final as_2 a;

  public aq_2(as_2 navigationController) {
    this.a = navigationController;
  }

  @Override
  public final d_2 b(long diff, com.google.android.libraries.navigation.internal.oq.a_2 source) {
    this.b = this.a.t.a(diff, source);
    return source.a();
  }

  @Override
  public final int i() {
    return this.b;
  }
}
