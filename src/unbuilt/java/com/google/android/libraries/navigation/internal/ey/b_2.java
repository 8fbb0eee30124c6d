/*
 * Message type with one nested abu.b_2 field c and presence bits in b. Its single default instance
 * a is made in the static block and registered with bk_2.E. a(int, Object) maps an operation index
 * to a result, and the parser is created only once, on first request.
 */
package com.google.android.libraries.navigation.internal.ey;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class b_2 extends bk_2 implements db_2 {
    private static volatile di_2 d;
    public static final b_2 a;
    public int b;
    public com.google.android.libraries.navigation.internal.abu.b_2 c;

    static {
        b_2 instance = new b_2();
        a = instance;
        bk_2.E(b_2.class, instance);
    }

    private b_2() {
    }

    // The index selects which generated-message operation to perform.
    @Override
    protected final Object a(int i, Object o) {
        // The index is shifted down by one, so i = 7 reaches case 6 and returns the parser. i = 2
        // and any value outside 1 to 7 fall to null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                b_2 instance = a;
                return new dm_2(instance, "", objects);
            case 3:
                return new b_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                di_2 parser = d;
                // Double-checked locking: the volatile d lets the unlocked read see a fully built
                // parser, and the second read under the lock stops two threads from each creating
                // one.
                if (parser == null) {
                    synchronized (b_2.class) {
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
}
