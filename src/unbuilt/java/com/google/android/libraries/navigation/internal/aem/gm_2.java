/*
 * Holds one public boolean b and a private int d. A shared instance a is made once in the static
 * block and passed to bk_2.E. Every other request goes through a(int, Object), which switches on
 * method minus one. It answers with a fixed byte, a dm_2 built over a, a fresh gm_2, a fresh gl_2,
 * a itself, or a be_2 that is created once and cached.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class gm_2 extends bk_2 implements db_2 {

    public static final gm_2 a;
    /**
     * Cached be_2 returned for method 7. It is volatile, so a reference stored under the lock is
     * seen by threads that read it without taking the lock.
     */
    private static volatile di_2 c;
    private int d;

    static {
        gm_2 defaultInstance = new gm_2();
        a = defaultInstance;
        bk_2.E(gm_2.class, defaultInstance);
    }

    private gm_2() {
    }

    public boolean b;

    @Override
    protected final Object a(int method, Object arg) {
        // With k = method - 1: k 0 returns the byte 1, k 2 returns a dm_2 over a, k 3 returns a
        // new gm_2, k 4 returns a new gl_2, k 5 returns a, and k 6 returns the cached be_2. k 1
        // and every other value return null. For example, method 4 gives k = 3 and a fresh gm_2.
        int methodToInvoke = method - 1;
        if (methodToInvoke != 0) {
            if (methodToInvoke != 2) {
                if (methodToInvoke != 3) {
                    if (methodToInvoke != 4) {
                        if (methodToInvoke != 5) {
                            if (methodToInvoke != 6) {
                                return null;
                            }
                            di_2 parser = c;
                            if (parser == null) {
                                // The second read inside the lock stops two threads that both saw
                                // null from each storing their own be_2.
                                synchronized (gm_2.class) {
                                    parser = c;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        c = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new gl_2();
                }
                return new gm_2();
            }
            Object[] objects = {"", ""};
            gm_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
