/*
 * Builder for ez_2, built on bf_2 rather than bd_2 to match ez_2 extending bg_2, and seeded with
 * ez_2.a.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ey_2 extends
    com.google.android.libraries.navigation.internal.ado.bf_2
    implements com.google.android.libraries.navigation.internal.ado.bh_2 {

  public ey_2() {
    super(ez_2.a);
  }
}
