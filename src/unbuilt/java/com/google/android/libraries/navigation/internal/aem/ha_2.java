/*
 * Holds ten private fields: four ints c, d, e and f, five references typed from the aab, act, acz,
 * ack and ade packages, and a byte l. A shared instance a is made once statically and passed to
 * bk_2.E. l starts at 2; the dispatch method returns it for k = 0 and overwrites it with 1 or 0 in
 * its fallback, depending on whether arg is null. Other k values give a dm_2 over a with a
 * nine-entry array, a new ha_2, a new gz_2, a, or the cached be_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ha_2 extends bk_2 implements db_2 {

  public static final ha_2 a;

  private static volatile di_2 b;

  private ha_2() {
    // Starting l at 2 keeps it apart from the 1 and 0 the fallback branch stores, since nothing
    // else writes l.
    this.l = 2;
    dl_2 defaultField = dl_2.a;
    com.google.android.libraries.navigation.internal.ado.z_2 defaultValue =
        com.google.android.libraries.navigation.internal.ado.z_2.b;
  }

  static {
    ha_2 defaultInstance = new ha_2();
    a = defaultInstance;
    bk_2.E(ha_2.class, defaultInstance);
  }

  private int c;

  private byte l;

  private com.google.android.libraries.navigation.internal.aab.g_2 g;

  private com.google.android.libraries.navigation.internal.act.z_2 h;

  private com.google.android.libraries.navigation.internal.acz.e_2 i;

  private com.google.android.libraries.navigation.internal.ack.be_2 j;

  private int d;

  private com.google.android.libraries.navigation.internal.ade.e_2 k;

  private int e;

  private int f;

  @Override
  protected final Object a(int method, Object arg) {
    Object result;
    // Set to 1 before the switch but used only by the fallback. For example, method 2 (k = 1) with
    // a null arg drops it to 0 before storing it in l.
    int initialized = 1;
    switch(method - 1) {
      case 0: {
        return this.l;
      }
      case 2: {
        Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
        result = new dm_2(a, "", ((Object[])objects));
        break;
      }
      case 3: {
        result = new ha_2();
        break;
      }
      case 4: {
        result = new gz_2();
        break;
      }
      case 5: {
        result = a;
        break;
      }
      case 6: {
        // Read once and re-checked under the class lock, so concurrent first calls leave a single
        // be_2 in the volatile b.
        di_2 parser = b;
        if(parser == null) {
          Class lockClass = ha_2.class;
          synchronized(lockClass) {
            parser = b;
            if(parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
              b = parser;
            }
          }
        }

        return parser;
      }
      // Covers k = 1 and any k outside 0 to 6, for example method 8; it always returns null after
      // writing l.
      default: {
        if(arg == null) {
          initialized = 0;
        }

        this.l = (byte) initialized;
        result = null;
      }
    }
    return result;
  }
}
