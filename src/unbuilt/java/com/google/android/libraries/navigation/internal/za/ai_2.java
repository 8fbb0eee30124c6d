/*
 * A bk_2 subclass with two public int fields and one shared instance a registered through bk_2.E
 * at class load. a(int, Object) returns byte 1 for code 1, a dm_2 over two entries for 3, a new
 * ai_2 or ah_2 for 4 and 5, the shared instance for 6, and a parser for 7.
 */
package com.google.android.libraries.navigation.internal.za;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ai_2 extends bk_2 implements db_2 {
    public static final ai_2 a;
    private static volatile di_2 d;
    public int b;
    public int c;

    private ai_2() {
    }

    // Dispatches on the operation code passed by the base class.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(a, "", new Object[]{"", ""});
            case 3:
                return new ai_2();
            case 4:
                return new ah_2();
            case 5:
                return a;
            case 6:
                // The parser is made at most once: the second read of the volatile d under the
                // class lock stops a race.
                di_2 parser = d;
                if (parser == null) {
                    synchronized (ai_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new be_2(a);
                            d = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        ai_2 instance = new ai_2();
        a = instance;
        bk_2.E(ai_2.class, instance);
    }
}
