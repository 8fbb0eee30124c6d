/*
 * Subclasses bd_2 and hands the shared cr_2.a instance to the superclass constructor.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class cq_2 extends bd_2 implements db_2 {
  public cq_2() {
    super(cr_2.a);
  }
}
