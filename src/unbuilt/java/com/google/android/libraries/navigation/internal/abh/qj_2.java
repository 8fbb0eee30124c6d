/*
 * Keeps one shared qj_2, registered with bk_2 at class load. a dispatches integer codes to the
 * flag byte, a dm_2 over that instance, a new qj_2 or qi_2, the shared instance, or a once-built
 * be_2.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

@Deprecated
public final class qj_2 extends bk_2 implements db_2 {
    /**
     * Volatile, so threads that read it without locking see the be_2 stored under the lock in a
     * fully built.
     */
    private static volatile di_2 b;
    public static final qj_2 a = new qj_2();
    private int c;
    private an_2 d;
    private nx_2 e;
    /**
     * Value 2 remains until the default branch of a stores 0 or 1.
     */
    private byte f = 2;

    static {
        // Passes the shared instance, which is already constructed because its field initializer
        // runs before this block.
        bk_2.E(qj_2.class, a);
    }

    private qj_2() {}

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(f);
            case 2:
                Object[] objs = {"", "", ""};
                return new dm_2(a, "", objs);
            case 3:
                return new qj_2();
            case 4:
                return new qi_2();
            case 5:
                return a;
            case 6:
                di_2 parser = b;
                if (parser == null) {
                    synchronized (qj_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                f = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
