/*
 * Builder for ex_2, seeded through its superclass constructor with the shared default instance
 * ex_2.a.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ew_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public ew_2() {
    super(ex_2.a);
  }
}
