/*
 * Holds private references of types an_2 and nx_2, an int c, and a byte f. A shared instance a is
 * made once statically and handed to bk_2.E. The dispatch method returns f for k = 0 and rewrites
 * it to 1 or 0 in its default branch. Other k values give a dm_2 over a, a new gs_2, a new gr_2, a
 * itself, or the cached be_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class gs_2 extends bk_2 implements db_2 {

  public static final gs_2 a;

  private static volatile di_2 b;

  private an_2 e;

  private nx_2 d;

  private int c;

  static {
    gs_2 defaultInstance = new gs_2();
    a = defaultInstance;
    bk_2.E(gs_2.class, defaultInstance);
  }

  private gs_2() {
    // f starts at 2. Afterwards only the default branch writes it, and only as 1 or 0.
    this.f = 2;
  }

  private byte f;

  @Override
  protected final Object a(int method, Object arg) {
    Object result;
    // k = method - 1; for example, method 7 gives k 6 and the shared be_2, and method 5 gives k 4
    // and a new gr_2.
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
        result = new gs_2();
        break;
      }
      case 4: {
        result = new gr_2();
        break;
      }
      case 5: {
        result = a;
        break;
      }
      case 6: {
        // Read once into a local, then re-read under the class lock, so at most one be_2 is ever
        // stored in b.
        di_2 parser = b;
        if(parser == null) {
          Class lockClass = gs_2.class;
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
      // Reached for k = 1 and for any k outside 0 to 6, such as method 9. It stores 1 when arg is
      // non-null and 0 when arg is null, then returns null.
      default: {
        if(arg != null) {
          this.f = 1;
        }
        else {
          this.f = 0;
        }

        result = null;
      }
    }
    return result;
  }
}
