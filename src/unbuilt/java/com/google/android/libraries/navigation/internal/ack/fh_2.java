/*
 * Builder for fi_2 that appends an hz to the message's list c, taking it either from an hy_2
 * builder's v() or directly. Both methods reject null through getClass() and run fi_2.c() before
 * add.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class fh_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public fh_2() {
    super(fi_2.a);
  }

  public final void c(hy_2 builder) {
    if (!this.b.G()) {
      x();
    }
    fi_2 message = (fi_2) this.b;
    hz value = (hz) builder.v();
    value.getClass();
    message.c();
    message.c.add(value);
  }

  public final void d(hz value) {
    if (!this.b.G()) {
      x();
    }
    fi_2 message = (fi_2) this.b;
    value.getClass();
    message.c();
    message.c.add(value);
  }
}
