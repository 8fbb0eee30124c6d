/*
 * Holds a name string, a z_2 data value and an int version, and serves the operation-code method
 * without any per-instance state byte: op 1 always answers 1 and unmatched ops return null. Op 5
 * yields an AckResponseBuilder, and the default instance built in the static initializer seeds the
 * lazily created parser.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class NavConfig extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final NavConfig defaultInstance;
    /**
     * Initialized to an empty string, so fresh and default instances start non-null here.
     */
    public String name = "";
    public z_2 data;
    public int version;

    private NavConfig() {
        bl_2 empty = bl_2.a;
        // Every new instance starts with the same static z_2.b value rather than its own.
        this.data = z_2.b;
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
                                // Op 2 and any op outside 1 to 7 end here; arg is ignored and
                                // nothing is recorded.
                                return null;
                            }
                            // Lazily created with double-checked locking on the volatile field, so
                            // at most one be_2 is published.
                            di_2 parser = NavConfig.parser;
                            if (parser == null) {
                                synchronized (NavConfig.class) {
                                    parser = NavConfig.parser;
                                    if (parser == null) {
                                        parser = new be_2(NavConfig.defaultInstance);
                                        NavConfig.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return NavConfig.defaultInstance;
                    }
                    AckResponseBuilder builder = new AckResponseBuilder();
                    return builder;
                }
                NavConfig navConfig = new NavConfig();
                return navConfig;
            }
            // Three entries, none of them a class reference; the array and the dm_2 are rebuilt on
            // each call.
            Object[] objects = new Object[]{"", "", ""};
            NavConfig defaultInstance = NavConfig.defaultInstance;
            return new dm_2(defaultInstance,
                    "", objects);
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        NavConfig navConfig = new NavConfig();
        defaultInstance = navConfig;
        bk_2.E(NavConfig.class, defaultInstance);
    }
}
