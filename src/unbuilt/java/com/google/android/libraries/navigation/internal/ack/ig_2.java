/*
 * Holds an int b and three in_2 fields c, d and e, which the empty constructor leaves null. The
 * default instance a is registered with bk_2 at class load. Its a(int, Object) answers code 1 with
 * the byte 1, 3 with a dm_2 over a four-entry array, 4 with a new ig_2 and 5 with a new if__2.
 * Code 6 gives a, 7 a lazily created be_2, and other codes null.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ig_2 extends bk_2
        implements db_2 {
    public int b;
    public in_2 c;
    public static final ig_2 a;
    public in_2 d;
    public in_2 e;
    private static volatile di_2 f;

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Example: code 7 gives index 6, which fails every earlier test and reaches the be_2
        // branch. Code 8 gives 7 and returns null.
        int methodIndex = methodToInvoke - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (methodIndex != 6) {
                                return null;
                            } else {
                                di_2 parser = f;
                                if (parser == null) {
                                    synchronized (ig_2.class) {
                                        parser = f;
                                        if (parser == null) {
                                            parser = new be_2(a);
                                            f = parser;
                                        }
                                    }
                                }

                                return parser;
                            }
                        } else {
                            return a;
                        }
                    } else {
                        return new if__2();
                    }
                } else {
                    return new ig_2();
                }
            } else {
                Object[] objects = new Object[]{"", "", "", ""};
                return new dm_2(a, "", objects);
            }
        } else {
            byte initialized = 1;
            return initialized;
        }
    }

    static {
        bk_2.E(ig_2.class, a = new ig_2());
    }

    /**
     * The body is empty: unlike hz, ic_2 and ie_2, no field gets a starting value here.
     */
    private ig_2() {
    }
}
