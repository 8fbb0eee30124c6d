/*
 * Holds private references of types an_2 and nx_2, an int c, and a byte f. A shared instance a is
 * made once statically and handed to bk_2.E. a(int, Object) switches on method minus one. It
 * returns f for k = 0 and builds or hands out a dm_2, a new gu_2, a new gt_2, a or a cached be_2
 * for k 2 to 6. For any other k it sets f from whether arg is null.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class gu_2 extends bk_2 implements db_2 {

  public static final gu_2 a;

  private static volatile di_2 b;

  static {
    gu_2 defaultInstance = new gu_2();
    a = defaultInstance;
    bk_2.E(gu_2.class, defaultInstance);
  }

  private gu_2() {
    // f starts at 2, a value the default branch never writes, because that branch stores only 1 or
    // 0.
    this.f = 2;
  }

  private byte f;

  private an_2 d;

  private nx_2 e;

  private int c;

  @Override
  protected final Object a(int method, Object arg) {
    Object result;
    // Example: method 3 gives k 2, which builds a dm_2 over a with a three-entry array on each
    // call rather than caching it.
    switch(method - 1) {
      case 0: {
        return this.f;
      }
      case 2: {
        Object[] objects = new Object[]{"", "", ""};
        result = new dm_2(a, "", ((Object[])objects));
        break;
      }
      case 3: {
        result = new gu_2();
        break;
      }
      case 4: {
        result = new gt_2();
        break;
      }
      case 5: {
        result = a;
        break;
      }
      case 6: {
        // b is volatile and re-checked inside the lock, so threads racing on the first call share
        // one be_2.
        di_2 parser = b;
        if(parser == null) {
          Class lockClass = gu_2.class;
          synchronized(lockClass) {
            parser = b;
            if(parser == null) {
              parser = new be_2(a);
              b = parser;
            }
          }
        }

        return parser;
      }
      default: {
        // Both k = 1 and any unlisted k arrive here; for example, method 2 with a non-null arg
        // leaves f at 1.
        byte initialized;
        if(arg != null) {
          initialized = 1;
        }
        else {
          initialized = 0;
        }

        this.f = initialized;
        result = null;
      }
    }
    return result;
  }
}
