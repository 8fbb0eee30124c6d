/*
 * Builds one shared y_2 when the class loads and hands it, with the class, to bk_2.E. Method a()
 * answers codes 1 and 3 to 7 with a byte of 1, a dm_2 over the shared instance, a new y_2, a new
 * x_2, that shared instance, or a cached be_2.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class y_2 extends bk_2
  implements db_2
{
  public static final y_2 a;
  private static volatile di_2 b;

  static
  {
    y_2 localProtoMessage = new y_2();
    a = localProtoMessage;
    bk_2.E(y_2.class, localProtoMessage);
  }

  private y_2()
  {
  }

  @Override
  protected final Object a(int paramInt, Object paramObject)
  {
    // Selects the requested operation: initialization flag, message info, new instance, builder, default instance or lazily created parser.
    switch (paramInt - 1)
    {
    case 0:
      return Byte.valueOf((byte) 1);
    case 2:
      return new dm_2(a, "", null);
    case 3:
      return new y_2();
    case 4:
      return new x_2();
    case 5:
      return a;
    case 6:
      // Reads the volatile field without locking first; the repeat check under the class lock
      // stops racing threads from building two be_2 objects.
      di_2 localProtoType = b;
      if (localProtoType == null)
      {
        synchronized (y_2.class)
        {
          localProtoType = b;
          if (localProtoType == null)
          {
            localProtoType = new be_2(a);
            b = localProtoType;
          }
        }
      }
      return localProtoType;
    default:
      return null;
    }
  }
}
