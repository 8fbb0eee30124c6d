/*
 * Holds private references of types av_2, nx_2 and an_2, an int c, and a byte g. A shared instance
 * a is made once statically and handed to bk_2.E. For k = 0 the dispatch method returns g instead
 * of a fixed byte. Its fallback branch sets g to 1 or 0, depending on whether arg is null. Other k
 * values build a dm_2, a new gq_2 or a new gp_2, or return a or the cached be_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.guidance3.av_2;

public final class gq_2 extends bk_2
    implements db_2 {

  public static final gq_2 a;

  private static volatile di_2 b;

  private gq_2() {
    // g starts at 2, which differs from the 1 and 0 the fallback writes. Since g is written
    // nowhere else, reading 2 means the fallback has not run on this instance.
    this.g = 2;
    bl_2 defaultList = bl_2.a;
  }

  static {
    gq_2 defaultInstance = new gq_2();
    a = defaultInstance;
    bk_2.E(gq_2.class, defaultInstance);
  }

  private byte g;

  private av_2 d;

  private nx_2 f;

  private an_2 e;

  private int c;

  @Override
  protected final Object a(int method, Object arg) {
    int methodToInvoke = method - 1;
    if(methodToInvoke != 0) {
      // Declared outside the branches but used only by the fallback. For example, method 2 (k = 1)
      // with a null arg stores 0 in g, and with any other arg it stores 1.
      byte initialized = 1;
      if(methodToInvoke != 2) {
        if(methodToInvoke != 3) {
          if(methodToInvoke != 4) {
            if(methodToInvoke != 5) {
              if(methodToInvoke != 6) {
                if(arg == null) {
                  initialized = 0;
                }

                this.g = initialized;
                return null;
              }

              di_2 parser = b;
              if(parser == null) {
                // Double-checked creation: the read under the lock keeps a second racing thread
                // from replacing the be_2 already stored in b.
                synchronized(gq_2.class) {
                  parser = b;
                  if(parser == null) {
                    parser = new be_2(a);
                    b = parser;
                  }
                }
              }

              return parser;
            }

            return a;
          }

          return new gp_2();
        }

        return new gq_2();
      }

      Object[] objects = {"", "", "", ""};
      return new dm_2(a, "", objects);
    }

      return this.g;
    }
}
