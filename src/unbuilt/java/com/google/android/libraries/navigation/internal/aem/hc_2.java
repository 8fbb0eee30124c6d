/*
 * Holds two public ints b and e and two public bs_2 lists c and d. A shared instance a is made
 * once statically and handed to bk_2.E, and hb_2 appends to the two lists. The dispatch method
 * a(int, Object) returns the byte 1 for k = 0 and null for k = 1 or any k outside 0 to 6. Other k
 * values give a dm_2, a new hc_2, a new hb_2, a, or a cached be_2.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class hc_2 extends bk_2 implements db_2 {

  public static final hc_2 a;

    private static volatile di_2 f;
    public int b;
    public int e;
    public bs_2 c;
    /**
     * Both lists start as the same bl_2.a object, on a as on every new hc_2. hb_2 swaps in a list
     * from bk_2.w before appending whenever c() on the held list is false.
     */
    public bs_2 d = c = bl_2.a;

    private hc_2() {
    }

    static {
        hc_2 defaultInstance = new hc_2();
        a = defaultInstance;
        bk_2.E(hc_2.class, defaultInstance);
    }


    @Override
    protected final Object a(int method, Object arg) {
        Object result;
        // k = method - 1; for example, method 6 gives k 5 and returns the shared a, and method 7
        // gives k 6 and the be_2.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                result = new dm_2(a, "", ((Object[])objects));
                break;
            }
            case 3: {
                result = new hc_2();
                break;
            }
            case 4: {
                result = new hb_2();
                break;
            }
            case 5: {
                result = a;
                break;
            }
            case 6: {
                di_2 parser = f;
                // f is volatile and re-read inside the lock, so racing first calls store one be_2
                // and return that one.
                if(parser == null) {
                    Class lockClass = hc_2.class;
                    synchronized(lockClass) {
                        parser = f;
                        if(parser == null) {
                            parser = new be_2(a);
                            f = parser;
                        }
                    }
                }

                return parser;
            }
            default: {
                result = null;
            }
        }
        return result;
    }
}
