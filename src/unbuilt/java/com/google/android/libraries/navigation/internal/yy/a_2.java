/*
 * Final bd_2 subclass whose single constructor passes d_2.a to the superclass; it declares nothing
 * else.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class a_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {

  public a_2() {
    super(d_2.a);
  }
}
