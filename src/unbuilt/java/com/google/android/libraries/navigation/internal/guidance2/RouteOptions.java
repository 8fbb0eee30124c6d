/*
 * Holds a d_2 position, a zoom int and a memoized init byte. The static block creates
 * DEFAULT_INSTANCE and registers it through bk_2.E. The private constructor keeps other instances
 * inside the dispatch method. Dispatch returns the recorded init byte, a two-entry dm_2
 * description, a new instance, a builder, the default or one lazily created be_2. Every other
 * request code stores the init state.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.zv.d_2;

public final class RouteOptions extends bk_2 implements db_2 {
    public static final RouteOptions DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public d_2 position;
    private int zoom;
    /**
     * Starts at 2, meaning not yet recorded; the dispatch method overwrites it with 0 or 1.
     */
    private byte memoizedInit = 2;

    static {
        RouteOptions RouteOptions = new RouteOptions();
        DEFAULT_INSTANCE = RouteOptions;
        bk_2.E(RouteOptions.class, RouteOptions);
    }

    private RouteOptions() {
        dl_2 VerifyingLazyFieldRef = dl_2.a;
    }

    // Protobuf-lite dispatch on the requested method kind.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i: 1 returns memoizedInit, 3 a dm_2, 4 a new instance, 5 a builder,
        // 6 DEFAULT_INSTANCE and 7 the be_2. Every other i, for example 2, sets memoizedInit to 0
        // for a null obj and 1 otherwise and returns null.
        int switchint = i - 1;
        if (switchint != 0) {
            if (switchint != 2) {
                if (switchint != 3) {
                    if (switchint != 4) {
                        if (switchint != 5) {
                            if (switchint != 6) {
                                this.memoizedInit = obj == null ? (byte) 0 : (byte) 1;
                                return null;
                            } else {
                                // The volatile read and the second check under the class lock let
                                // concurrent first callers share one be_2 and let later calls skip
                                // locking.
                                di_2 parserVar = parser;
                                if (parserVar == null) {
                                    synchronized (RouteOptions.class) {
                                        parserVar = parser;
                                        if (parserVar == null) {
                                            parserVar = new be_2(DEFAULT_INSTANCE);
                                            parser = parserVar;
                                        }
                                    }
                                }
                                return parserVar;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new RouteOptionsBuilder();
                    }
                } else {
                    return new RouteOptions();
                }
            } else {
                // Both entries are strings, so no verifier or class is handed to dm_2 for this
                // type.
                Object[] objArr = {"", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objArr);
            }
        } else {
            return this.memoizedInit;
        }
    }
}
