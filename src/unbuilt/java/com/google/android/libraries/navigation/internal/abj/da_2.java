/*
 * Holds ten public booleans, four public ints and six private ints, with a default instance a
 * handed to bk_2.E at load time. a(int, Object) returns a, new da_2 or cz_2 objects, an ado.dm_2
 * built from an eighteen-entry array, or a be_2 cached in p.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class da_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private da_2() {
    com.google.android.libraries.navigation.internal.ado.dl_2 emptyList =
        com.google.android.libraries.navigation.internal.ado.dl_2.a;
    // Non-zero starting values are set here: f is 131072 (2 to the 17th), g is 10, and j and o are
    // -1. The ten booleans and the private ints keep Java's false and 0, and a gets these same
    // values.
    f = 131072;
    g = 10;
    j = -1;
    o = -1;
  }

  private int q;
  private int r;
  private int s;
  private int t;
  private int u;
  private int v;
  public int f;
  public boolean b;
  public boolean c;
  public int g;
  public static final da_2 a = new da_2();
  public boolean d;
  public boolean e;
  public boolean h;
  public boolean i;
  public boolean k;
  public boolean l;
  public boolean m;
  public boolean n;
  public int j;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 p;
  public int o;

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 2:
        return new com.google.android.libraries.navigation.internal.ado.dm_2(
            a,
            "",
            new Object[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
      case 3:
        return new da_2();
      case 4:
        return new cz_2();
    }
    if (i == 6) {
      return a;
    }
    if (i == 7) {
      com.google.android.libraries.navigation.internal.ado.di_2 parser = da_2.p;
      if (parser == null) {
        synchronized (da_2.class) {
          parser = p;
          if (parser == null) {
            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            p = parser;
          }
        }
      }
      return parser;
    }
    if (i == 1) {
      return (byte) 1;
    }
    return null;
  }

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(da_2.class, a);
  }
}
