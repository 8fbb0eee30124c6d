/*
 * Holds two ints, an Object, a boolean, an ef_2 and an fd_2 beside the shared instance a; a(int,
 * Object) returns a, a fresh cx_2, a new cv_2, a dm_2 over six strings and a long list of class
 * literals, or a be_2 cached in h.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.ef_2;

public final class cx_2 extends bk_2 implements db_2 {
  public static final cx_2 a;
  private static volatile di_2 h;
  public int b;
  public Object d;
  public boolean e;
  public ef_2 f;
  public fd_2 g;
  /**
   * Explicitly 0, matching the int default, so the static instance and each new cx_2 start with
   * it.
   */
  public int c = 0;

  static {
    cx_2 instance = new cx_2();
    a = instance;
    bk_2.E(cx_2.class, instance);
  }

  private cx_2() {}

  @Override protected final Object a(int i, Object obj) {
    di_2 parser;
    // Selects the result by operation index.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The class literals include classes with their own files here, such as cj_2, cb_2, cd_2,
        // cp_2, cr_2, cu, cf_2 and ch_2, so this table names them all.
        Object[] objects =
            {"", "", "", "", "", "", cj_2.class, bx_2.class, cb_2.class, ez_2.class, f_2.class, fh_2.class, l_2.class, j_2.class, n_2.class, eh_2.class, bl_2.class, eb_2.class, ad_2.class, bd_2.class, bv_2.class, br.class, en_2.class, ex_2.class, ff_2.class, bp_2.class, dr_2.class, bj_2.class, r_2.class, fn_2.class, ah_2.class, af_2.class, fj_2.class, cd_2.class, cp_2.class, b_2.class, fr_2.class, fl_2.class, dx_2.class, dt_2.class, aj_2.class, at_2.class, cr_2.class, fv_2.class, ft_2.class, de.class, dv_2.class, dp_2.class, dp_2.class, ab_2.class, z_2.class, x_2.class, v_2.class, al_2.class, an_2.class, el_2.class, cu.class, ap_2.class, ej_2.class, ed_2.class, bn_2.class, t_2.class, cf_2.class, av_2.class, bt_2.class, ch_2.class};
        cx_2 defaultInstance = a;
        return new dm_2(defaultInstance, "", objects);
      case 3:
        return new cx_2();
      case 4:
        return new cv_2();
      case 5:
        return a;
      case 6:
        // Unlike the sibling classes, this returns straight from the unlocked read and enters the
        // lock only while h is still null.
        di_2 existing = h;
        if (existing != null) {
          return existing;
        }
        synchronized (cx_2.class) {
          parser = h;
          // The second check under the lock stops a racing thread from replacing a be_2 already
          // stored.
          if (parser == null) {
            parser = new be_2(a);
            h = parser;
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
