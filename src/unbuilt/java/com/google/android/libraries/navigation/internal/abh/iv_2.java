/*
 * Defines iv_2 with one shared default instance a, which the static block creates and registers
 * through the inherited E. Requests go through a(int, Object), which picks by code among the init
 * byte f, a dm_2 schema, a fresh iv_2, an iu_2 builder, the instance a, and a be_2 parser kept in
 * b after first use.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class iv_2 extends bg_2 implements com.google.android.libraries.navigation.internal.ado.bh_2 {
    public static final iv_2 a;
    /**
     * Lazily built parser, null until code 7 first runs.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    private nx_2 e;
    /**
     * Init byte: 2 at construction, then 0 or 1 once the set branch runs.
     */
    private byte f = 2;

    static {
        iv_2 instance = new iv_2();
        a = instance;
        E(iv_2.class, instance);
    }

    private iv_2() {}

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        Object[] raw;
        int invokeIndex = method - 1;
        if (invokeIndex != 0) {
            if (invokeIndex != 2) {
                if (invokeIndex != 3) {
                    if (invokeIndex != 4) {
                        if (invokeIndex != 5) {
                            if (invokeIndex != 6) {
                                // Reached for code 2 and for any code not tested above, such as 8;
                                // only whether arg is null matters.
                                f = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // Check again under the lock, since another thread may have filled
                                // b while this one waited.
                                synchronized (iv_2.class) {
                                    protoType = b;
                                    if (protoType == null) {
                                        protoType = new be_2(a);
                                        b = protoType;
                                    }
                                }
                            }
                            return protoType;
                        }
                        return a;
                    }
                    return new iu_2();
                }
                return new iv_2();
            }
            raw = new Object[]{"", "", ""};
            return new dm_2(a, "", raw);
        }
        return Byte.valueOf(f);
    }
}
