/*
 * Carries public fields on a final class: two bw_2, seven ints, a String starting empty and a bs_2
 * f. Its default instance a is registered with bk_2 at class load. The overridden a(int, Object)
 * returns the byte 1 for code 1, a dm_2 over an eleven-entry array for 3, a new hz for 4 and a new
 * hy_2 for 5. Code 6 gives a, code 7 the shared be_2, and any other code null.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class hz extends bk_2
        implements db_2 {
    public bw_2 k;
    public bw_2 l;
    public int b;
    public int c;
    public int d;
    public String h = "";
    public bs_2 f;
    public int e;
    public int g;
    public int i;
    public int j;
    public static final hz a;
    private static volatile di_2 m;

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one turns code 3 into index 2, the dm_2 branch. Codes 0 and 2 become -1 and
        // 1, match no test and return null.
        int methodIndex = methodToInvoke - 1;
        byte initialized;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (methodIndex != 6) {
                                return null;
                            } else {
                                di_2 parser = m;
                                if (parser == null) {
                                    synchronized (hz.class) {
                                        parser = m;
                                        if (parser == null) {
                                            parser = new be_2(a);
                                            m = parser;
                                        }
                                    }
                                }

                                return parser;
                            }
                        } else {
                            return a;
                        }
                    } else {
                        return new hy_2();
                    }
                } else {
                    return new hz();
                }
            } else {
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", ""};
                return new dm_2(a, "", objects);
            }
        } else {
            initialized = 1;
            return initialized;
        }
    }

    static {
        bk_2.E(hz.class, a = new hz());
    }

    /**
     * f is set to bl_2.a here rather than in its declaration, so every hz, including the default
     * a, starts with that value and not null.
     */
    private hz() {
        this.f = bl_2.a;
    }
}
