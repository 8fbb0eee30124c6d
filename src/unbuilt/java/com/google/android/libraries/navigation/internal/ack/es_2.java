/*
 * Builder for et_2, seeded through its superclass constructor with the shared default instance
 * et_2.a.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class es_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public es_2() {
    super(et_2.a);
  }
}
