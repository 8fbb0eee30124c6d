/*
 * Message type with two int fields and one float field. Its a method answers numbered requests:
 * code 1 returns byte 1, code 3 a dm_2 built from the default instance and an object array, code 4
 * a fresh ay_2, code 5 a new av_2 builder, code 6 the shared default instance and code 7 a parser.
 * The parser is kept in a volatile static and created once.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ay_2 extends bk_2 implements db_2 {

    /**
     * Starts null; filled by the first code-7 request and reused afterwards.
     */
    private static volatile di_2 e;
    public static final ay_2 a = new ay_2();
    public int b;
    public float c;
    public int d;

    static {
        // Runs during class initialization, after a is assigned, so bk_2.E receives the non-null
        // default instance before any other use.
        bk_2.E(ay_2.class, a);
    }

    private ay_2() {
    }

    // Generated message dispatch; the parser is created lazily with double-checked locking.
    @Override
    protected final Object a(int method, Object arg) {
        // Shifts the code down by one, so code 1 maps to index 0; code 2 (index 1) and any code
        // outside 1 to 7 fall through every test and return null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            // Reads the volatile field once into a local so the common
                            // already-built path costs a single read.
                            di_2 parser = ay_2.e;
                            if (parser == null) {
                                synchronized (ay_2.class) {
                                    // Re-reads under the class lock so that two threads racing
                                    // past the first null check still create only one be_2.
                                    parser = ay_2.e;
                                    if (parser == null) {
                                        parser = new be_2(ay_2.a);
                                        ay_2.e = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return ay_2.a;
                    }
                    return new av_2();
                }
                return new ay_2();
            }
            // The last entry is the aw_2 predicate; the array and the default instance go into the
            // dm_2 returned for code 3.
            Object[] objects = {"", "", "", aw_2.a};
            ay_2 defaultInstance = ay_2.a;
            return new dm_2(defaultInstance, "", objects);
        }
        // Code 1 answers with byte 1.
        return (byte) 1;
    }
}
