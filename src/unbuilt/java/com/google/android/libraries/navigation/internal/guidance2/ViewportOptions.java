/*
 * Holds a j_2 bounds value and a count. The static block creates DEFAULT_INSTANCE and registers it
 * through bk_2.E. Other instances come only from the dispatch method, since the constructor is
 * private. Dispatch reports init as the constant 1 and passes dm_2 two string entries. It creates
 * its be_2 once under a class lock.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.zv.j_2;

public final class ViewportOptions extends bk_2 implements db_2 {
    public static final ViewportOptions DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public j_2 bounds;
    public int count;

    static {
        ViewportOptions ViewportOptions = new ViewportOptions();
        DEFAULT_INSTANCE = ViewportOptions;
        bk_2.E(ViewportOptions.class, ViewportOptions);
    }

    private ViewportOptions() {
    }

    // Protobuf-lite dispatch on the requested method kind.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i: 1 returns 1, 3 a dm_2, 4 a new instance, 5 a builder, 6
        // DEFAULT_INSTANCE and 7 the be_2; all other i return null.
        int switchint = i - 1;
        if (switchint != 0) {
            if (switchint != 2) {
                if (switchint != 3) {
                    if (switchint != 4) {
                        if (switchint != 5) {
                            if (switchint != 6) {
                                return null;
                            }
                            // The check is repeated inside the class lock so racing first callers
                            // agree on one be_2; the volatile field publishes it to later readers.
                            di_2 parserVar = parser;
                            if (parserVar == null) {
                                synchronized (ViewportOptions.class) {
                                    parserVar = parser;
                                    if (parserVar == null) {
                                        parserVar = new be_2(DEFAULT_INSTANCE);
                                        parser = parserVar;
                                    }
                                }
                            }
                            return parserVar;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ViewportOptionsBuilder();
                }
                return new ViewportOptions();
            }
            Object[] objArr = {"", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objArr);
        }
        // Reports 1 unconditionally, since no init state is stored here.
        return (byte) 1;
    }
}
