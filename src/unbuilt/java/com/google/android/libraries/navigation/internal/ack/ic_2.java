/*
 * Keeps two bs_2 fields b and c on a final class, both set to bl_2.a by the private constructor.
 * Its default instance a is registered with bk_2 when the class loads. Its a(int, Object) returns,
 * by code, the byte 1, a dm_2 over a two-entry array, a new ic_2, a new ib_2, the instance a, or a
 * single be_2 created on first use. Other codes give null.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ic_2 extends bk_2
        implements db_2 {
    public bs_2 b;
    public bs_2 c;
    public static final ic_2 a;
    /**
     * d is set lazily by code 7. Being volatile, together with the second read under the lock,
     * makes racing threads all return the same be_2.
     */
    private static volatile di_2 d;

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        int methodIndex = methodToInvoke - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (methodIndex != 6) {
                                return null;
                            } else {
                                di_2 parser = d;
                                if (parser == null) {
                                    synchronized (ic_2.class) {
                                        parser = d;
                                        if (parser == null) {
                                            parser = new be_2(a);
                                            d = parser;
                                        }
                                    }
                                }

                                return parser;
                            }
                        } else {
                            return a;
                        }
                    } else {
                        return new ib_2();
                    }
                } else {
                    return new ic_2();
                }
            } else {
                Object[] objects = new Object[]{"", ""};
                return new dm_2(a, "", objects);
            }
        } else {
            // Code 1 returns the constant 1. No per-instance byte is kept or updated, unlike ho_2
            // and hw_2.
            byte initialized = 1;
            return initialized;
        }
    }

    static {
        bk_2.E(ic_2.class, a = new ic_2());
    }

    private ic_2() {
        this.b = bl_2.a;
        this.c = bl_2.a;
    }
}
