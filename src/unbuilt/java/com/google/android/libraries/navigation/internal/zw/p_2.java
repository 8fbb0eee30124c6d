/*
 * Passes q_2's shared instance to the bd_2 constructor; q_2.a() returns one for code 5.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class p_2 extends bd_2
  implements db_2
{
  public p_2()
  {
    super(q_2.a);
  }
}
