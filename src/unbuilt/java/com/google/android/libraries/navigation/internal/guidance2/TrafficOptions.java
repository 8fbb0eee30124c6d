/*
 * Holds height and width ints and a visible switch. The static block creates the single
 * DEFAULT_INSTANCE and registers it with bk_2.E. New instances are made only through the dispatch
 * method, because the constructor is private. Dispatch answers init with the constant 1 and gives
 * dm_2 three string entries. It builds one be_2 lazily and reuses it afterwards.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class TrafficOptions extends bk_2 implements db_2 {
    public static final TrafficOptions DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int height;
    public int width;
    public boolean visible;

    static {
        TrafficOptions TrafficOptions = new TrafficOptions();
        DEFAULT_INSTANCE = TrafficOptions;
        bk_2.E(TrafficOptions.class, TrafficOptions);
    }

    private TrafficOptions() {
    }

    // Protobuf-lite dispatch on the requested method kind.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i: 1 returns 1, 3 a dm_2, 4 a new instance, 5 a builder, 6
        // DEFAULT_INSTANCE and 7 the be_2; every other i returns null.
        int switchint = i - 1;
        if (switchint != 0) {
            if (switchint != 2) {
                if (switchint != 3) {
                    if (switchint != 4) {
                        if (switchint != 5) {
                            if (switchint != 6) {
                                return null;
                            }
                            // The volatile field is read outside the lock and rechecked inside it,
                            // so only one be_2 is created and later calls avoid the lock.
                            di_2 parserVar = parser;
                            if (parserVar == null) {
                                synchronized (TrafficOptions.class) {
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
                    return new TrafficOptionsBuilder();
                }
                return new TrafficOptions();
            }
            Object[] objArr = {"", "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objArr);
        }
        // Always 1, because this class holds no memoized init byte.
        return (byte) 1;
    }
}
