/*
 * Builder for fe, built on bf_2 and seeded with fe.a; ff_2.d takes one of these.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class fb_2 extends
    com.google.android.libraries.navigation.internal.ado.bf_2
       implements com.google.android.libraries.navigation.internal.ado.bh_2 {
  public fb_2() {
    super(fe.a);
  }
}
