/*
 * Message type with int, float and d_2 fields plus a nested ay_2 in f. Its a method maps codes
 * exactly as ay_2 does: 1 gives byte 1, 3 a dm_2 over the default instance and a seven-entry
 * array, 4 a new az_2, 5 a new au_2 builder, 6 the default instance and 7 a lazily created parser,
 * while code 2 and unknown codes give null.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class az_2 extends bk_2 implements db_2 {

    /**
     * Parser cache, null until the first code-7 request builds it.
     */
    private static volatile di_2 i;
    public static final az_2 a = new az_2();
    public int b;
    public com.google.android.libraries.navigation.internal.abg.d_2 c;
    public float d;
    public float e;
    /**
     * Holds a nested ay_2 message, so this type carries another message inside itself.
     */
    public ay_2 f;
    public int g;
    public int h;

    static {
        // Called in the static initializer after a is assigned, so bk_2.E sees the non-null
        // default instance.
        bk_2.E(az_2.class, a);
    }

    private az_2() {
    }

    // Generated message dispatch; the parser is created lazily with double-checked locking.
    @Override
    protected final Object a(int method, Object arg) {
        // Code 1 becomes index 0; with no branch for index 1, code 2 returns null like any code
        // above 7.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            // One volatile read on the fast path; the lock is taken only while the
                            // field is still null.
                            di_2 parser = az_2.i;
                            if (parser == null) {
                                synchronized (az_2.class) {
                                    // The second check under the class lock stops two racing
                                    // threads from each publishing their own be_2.
                                    parser = az_2.i;
                                    if (parser == null) {
                                        parser = new be_2(az_2.a);
                                        az_2.i = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return az_2.a;
                    }
                    return new au_2();
                }
                return new az_2();
            }
            // Seven entries are passed with the default instance into the dm_2 answer for code 3.
            Object[] objects = {"", "", "", "", "", "", ""};
            az_2 defaultInstance = az_2.a;
            return new dm_2(defaultInstance, "", objects);
        }
        // Code 1 yields byte 1.
        return (byte) 1;
    }
}
