/*
 * Final bd_2 subclass whose constructor passes be_2.a to the superclass; it declares nothing else.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class bb_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {

  public bb_2() {
    super(be_2.a);
  }
}
