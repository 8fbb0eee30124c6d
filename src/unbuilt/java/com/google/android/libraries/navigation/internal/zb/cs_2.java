/*
 * Appends da_2 entries to the d list of the dh_2 held in b, either taken from a cy_2 through its
 * v() or passed in directly.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class cs_2 extends bd_2 implements db_2 {
  public cs_2() {
    super(dh_2.a);
  }

  public final void a(cy_2 builder) {
    if (!this.b.G()) {
      x();
    }
    dh_2 message = (dh_2) this.b;
    da_2 entry = (da_2) builder.v();
    dh_2 defaultInstance = dh_2.a;
    // getClass() throws NullPointerException on a null entry before message.b() or the add runs.
    entry.getClass();
    message.b();
    message.d.add(entry);
  }

  public final void b(da_2 entry) {
    if (!this.b.G()) {
      x();
    }
    dh_2 message = (dh_2) this.b;
    dh_2 defaultInstance = dh_2.a;
    entry.getClass();
    message.b();
    message.d.add(entry);
  }
}
