/*
 * Message type holding an at_2, a b_2 and two ints; its default instance, created in the static
 * initializer and passed to bk_2.E, underlies the dispatch method, the al_2 builder and one lazily
 * made be_2.
 */
package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/** Generated message type from the protocol buffer */
public final class am_2 extends bk_2
        implements db_2 {
    private int c;
    private at_2 e;
    private b_2 f;
    private int d;

    /**
     * Reading the static dl_2.a forces dl_2's class initialization, if not yet done, before the
     * first am_2 is built in the static initializer.
     */
    private am_2() {
        // Reads dl_2.a; the value itself is not used.
        dl_2 ignored = dl_2.a;
    }

    @Override
    protected final Object a(int what, Object arg1) {
        switch (what) {
            case 1 -> {
                return (byte) 1;
            }
            case 3 -> {
                // The four-entry array goes with am_2.a and the info string into the dm_2 returned
                // for code 3.
                Object[] objects = new Object[]{"", "", "", ""};
                String info = "";
                return new dm_2(am_2.a, info, objects);
            }
            case 4 -> {
                return new am_2();
            }
            case 5 -> {
                return new al_2();
            }
            case 6 -> {
                return am_2.a;
            }
            case 7 -> {
                di_2 p = am_2.b;
                if (p == null) {
                    // A thread that waited for this lock finds the be_2 built by the first thread
                    // and returns it instead of making another.
                    synchronized (am_2.class) {
                        p = am_2.b;
                        if (p == null) {
                            p = new be_2(am_2.a);
                            am_2.b = p;
                        }
                    }
                }
                return p;
            }
        }
        return null;
    }

    public static final am_2 a;
    private static volatile di_2 b;

    static {
        am_2 instance = new am_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(am_2.class, instance);
    }
}
