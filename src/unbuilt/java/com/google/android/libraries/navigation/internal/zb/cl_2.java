/*
 * Holds eleven ints, two booleans, a long, an ef_2 and a b_2 next to the shared instance a; a(int,
 * Object) returns a, a fresh cl_2, a new ck_2, a dm_2 over an eighteen-entry table, or a be_2
 * cached lazily in r.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.adb.ak_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.ef_2;
import com.google.android.libraries.navigation.internal.geometry.b_2;

public final class cl_2 extends bk_2 implements db_2 {
  public static final cl_2 a;
  private static volatile di_2 r;
  public int b;
  public int c;
  public boolean d;
  public ef_2 e;
  public b_2 f;
  public long g;
  public int h;
  /**
   * Inside a(int, Object) the parameter i shadows this field, so the switch reads the operation
   * index, not this value.
   */
  public int i;
  public int j;
  public boolean k;
  public int l;
  public int m;
  public int n;
  public int o;
  public int p;
  public int q;

  static {
    cl_2 instance = new cl_2();
    a = instance;
    bk_2.E(cl_2.class, instance);
  }

  private cl_2() {}

  @Override protected final Object a(int i, Object obj) {
    // Selects the result by operation index.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Two entries are not strings: cm_2.a at index 2, whose a(int) accepts values for which
        // cn_2.b is non-null, and ak_2.a at index 9.
        Object[] objects = {"", "", cm_2.a, "", "", "", "", "", "", ak_2.a, "", "", "", "", "", "", "", ""};
        cl_2 defaultInstance = a;
        return new dm_2(defaultInstance, "", objects);
      case 3:
        return new cl_2();
      case 4:
        return new ck_2();
      case 5:
        return a;
      case 6:
        di_2 parser = r;
        if (parser == null) {
          synchronized (cl_2.class) {
            parser = r;
            if (parser == null) {
              parser = new be_2(a);
              r = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
