/*
 * Serves numbered requests for ba_2, a bk_2 subclass with many public fields of int, boolean,
 * long, String and be_2 types, using the same request table as its siblings. Request 3 hands dm_2
 * the shared a and a 27-entry array that mixes empty strings with several shared objects, among
 * them the au_2, aw_2 and ay_2 number checkers.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.messages.lm_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ba_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {

  private static volatile di_2 w;
  public static final ba_2 a = new ba_2();
  public int b;
  public int e;
  public int g;
  public int h;
  public int i;
  public int k;
  public boolean l;
  public int m;
  public int n;
  public int o;
  public int p;
  public int q;
  public int r;
  public int s;
  public be_2 u;
  public long v;
  /**
   * c starts at 1 and the four String fields start empty rather than null; every other field holds
   * Java's zero default.
   */
  public int c = 1;
  public String d = "";
  public String f = "";
  public String j = "";
  public String t = "";

  private ba_2() {
    dl_2 defaultValue = dl_2.a;
  }

  // Dispatches on the requested operation; unhandled operations return null.
  @Override
  protected final Object a(int method, Object argument) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // au_2.a, aw_2.a and ay_2.a each accept a number only when av_2.a, ax_2.a or az_2.a,
        // respectively, maps it to a non-zero value.
        Object[] values = {"", "", "", "", aw_2.a, "", "", "", "", "", "", au_2.a, "", "",
            com.google.android.libraries.navigation.internal.abb.a_2.a, "", "", "", "", ay_2.a, "", lm_2.a,
            "", com.google.android.libraries.navigation.internal.abh.s_2.a, "", "", ""};
        return new dm_2(a, "", values);
      case 3:
        return new ba_2();
      case 4:
        return new at_2();
      case 5:
        return a;
      case 6:
        di_2 parser = w;
        if (parser == null) {
          synchronized (ba_2.class) {
            parser = w;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
              w = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(ba_2.class, a);
  }
}
