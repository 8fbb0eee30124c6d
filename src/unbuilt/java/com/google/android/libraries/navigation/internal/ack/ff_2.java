/*
 * Builder for fg_2 that appends fe values to the message's list b, either a whole Iterable through
 * b_2.n or one fe taken from an fb_2 builder. Both methods call x() when this.b.G() is false and
 * run fg_2.c() before touching the list.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ff_2 extends
    com.google.android.libraries.navigation.internal.ado.bf_2
    implements com.google.android.libraries.navigation.internal.ado.bh_2 {


  public ff_2() {
    super(fg_2.a);
  }

  public final void c(Iterable iterable) {
    if (!this.b.G()) {
      x();
    }
    fg_2 message = (fg_2) this.b;
    message.c();
    com.google.android.libraries.navigation.internal.ado.b_2.n(iterable, message.b);
  }

  public final void d(fb_2 builder) {
    if (!this.b.G()) {
      x();
    }
    fg_2 message = (fg_2) this.b;
    fe value = (fe) builder.v();
    // getClass() throws NullPointerException on a null value before the list is changed.
    value.getClass();
    message.c();
    message.b.add(value);
  }
}
