/*
 * Extends bd_2, seeding its constructor with ir_2.a; ir_2 creates one of these for operation 5.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class iq_2 extends bd_2 implements db_2 {
  public iq_2() {
    super(ir_2.a);
  }
}
