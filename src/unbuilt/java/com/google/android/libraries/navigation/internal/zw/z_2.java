/*
 * Each new instance passes the static field ac_2.a to the bd_2 constructor, taking no arguments
 * itself.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class z_2 extends bd_2
  implements db_2
{
  public z_2()
  {
    super(ac_2.a);
  }
}
