/*
 * Warning is a bk_2 subclass with no fields. Its class load creates DEFAULT_INSTANCE and registers
 * it via bk_2.E. It then builds warningExtension with bk_2.t from Route.DEFAULT_INSTANCE, the
 * Warning default given twice, number 355 and eu_2.MESSAGE. Its a(int, Object) returns 1 for code
 * 0, a dm_2 with a null array for 2 and a new Warning for 3. Code 4 gives a ManeuverBuilder, 5 the
 * default and 6 a shared be_2 parser.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

public final class Warning extends bk_2 implements db_2 {
    public static final Warning DEFAULT_INSTANCE;
    public static final bj_2 warningExtension;
    private static volatile di_2 PARSER;

    static {
        Warning warning = new Warning();
        DEFAULT_INSTANCE = warning;
        bk_2.E(Warning.class, warning);
        // Reading Route.DEFAULT_INSTANCE makes Route finish its static setup before this call if
        // it has not already done so.
        warningExtension = bk_2.t(Route.DEFAULT_INSTANCE, warning, warning, null, 355, eu_2.MESSAGE, Warning.class);
    }

    private Warning() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // a(1, x) gives 0 and returns 1 unconditionally, while a(2, x) gives 1 and a(9, x) gives
        // 8, and both return null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (Warning.class) {
                                    protoType = PARSER;
                                    if (protoType == null) {
                                        protoType = new be_2(DEFAULT_INSTANCE);
                                        PARSER = protoType;
                                    }
                                }
                            }
                            return protoType;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ManeuverBuilder();
                }
                return new Warning();
            }
            Warning warning = DEFAULT_INSTANCE;
            return new dm_2(warning, "", null);
        }
        return (byte) 1;
    }
}
