/*
 * Holds two public ints and serves the operation-code method with a constant 1 for op 1, fresh
 * instances, a TimingBuilder, the default instance and a lazily built parser. Waypoints names
 * Timing as the one class reference in its schema values.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Timing extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final Timing defaultInstance;
    public int x;
    public int y;
    private int z;

    private Timing() {
    }

    // Runtime hook: returns the init flag, schema info, new instances, the builder or the parser by operation.
    @Override
    protected final Object a(int op, Object arg) {
        int caseIndex = op - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            if (caseIndex != 6) {
                                // Op 2 and unknown ops return null and leave the object unchanged.
                                return null;
                            }
                            // Volatile read first, then a locked re-check, so only one be_2 is
                            // published.
                            di_2 parser = Timing.parser;
                            if (parser == null) {
                                synchronized (Timing.class) {
                                    parser = Timing.parser;
                                    if (parser == null) {
                                        parser = new be_2(Timing.defaultInstance);
                                        Timing.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return Timing.defaultInstance;
                    }
                    TimingBuilder builder = new TimingBuilder();
                    return builder;
                }
                Timing timing = new Timing();
                return timing;
            }
            // Three entries and no class reference; rebuilt on each call.
            Object[] objects = new Object[]{"", "", ""};
            Timing defaultInstance = Timing.defaultInstance;
            return new dm_2(defaultInstance,
                    "", objects);
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        // Runs once at class initialization; the field is set before bk_2.E receives it.
        Timing timing = new Timing();
        defaultInstance = timing;
        bk_2.E(Timing.class, defaultInstance);
    }
}
