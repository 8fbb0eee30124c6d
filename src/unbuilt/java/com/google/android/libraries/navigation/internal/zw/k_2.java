/*
 * Builds one shared k_2 when the class loads and hands it, with the class, to bk_2.E. Method a()
 * answers codes 1 and 3 to 7 with a byte of 1, a dm_2, a new k_2, a new j_2, that shared instance,
 * or a cached be_2.
 */
package com.google.android.libraries.navigation.internal.zw;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class k_2 extends bk_2
  implements db_2
{
  public static final k_2 a;
  private static volatile di_2 d;
  public int b;
  public int c;
  private int e;

  static
  {
    k_2 localProtoMessage = new k_2();
    a = localProtoMessage;
    bk_2.E(k_2.class, localProtoMessage);
  }

  private k_2()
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
      // For code 3, dm_2 gets a four-entry array, three strings then zu.a_2.a, where the other
      // message classes here pass null.
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = "";
      arrayOfObject[1] = "";
      arrayOfObject[2] = "";
      arrayOfObject[3] = com.google.android.libraries.navigation.internal.zu.a_2.a;
      return new dm_2(a, "", arrayOfObject);
    case 3:
      return new k_2();
    case 4:
      return new j_2();
    case 5:
      return a;
    case 6:
      // Reads the volatile field without locking first; the repeat check under the class lock
      // stops racing threads from building two be_2 objects.
      di_2 localProtoType = d;
      if (localProtoType == null)
      {
        synchronized (k_2.class)
        {
          localProtoType = d;
          if (localProtoType == null)
          {
            localProtoType = new be_2(a);
            d = localProtoType;
          }
        }
      }
      return localProtoType;
    default:
      return null;
    }
  }
}
