/*
 * Extends bd_2, seeding its constructor with il_2.a; il_2 creates one of these for operation 5.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ik_2 extends bd_2 implements db_2 {
  public ik_2() {
    super(il_2.a);
  }
}
