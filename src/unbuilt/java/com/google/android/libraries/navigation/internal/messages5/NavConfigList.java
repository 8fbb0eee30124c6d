/*
 * Wraps one list field and serves the operation-code method with a constant 1 for op 1, fresh
 * instances for op 4, a NavConfigBuilder for op 5, the default instance for op 6 and a lazily
 * built parser for op 7. Op 3's schema names NavConfig as its only class, and nothing in this
 * class reassigns items after construction.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class NavConfigList extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final NavConfigList defaultInstance;
    public cb_2 items;

    private NavConfigList() {
        dl_2 emptyList = dl_2.a;
        // Every instance, the default one included, begins by sharing this one dl_2.a object.
        this.items = emptyList;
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
                                // Op 2 and unknown ops fall here; nothing is stored and arg is
                                // ignored.
                                return null;
                            }
                            // Reading the volatile field into a local, then re-checking under the
                            // class lock, keeps concurrent first calls from each creating a
                            // parser.
                            di_2 parser = NavConfigList.parser;
                            if (parser == null) {
                                synchronized (NavConfigList.class) {
                                    parser = NavConfigList.parser;
                                    if (parser == null) {
                                        parser = new be_2(NavConfigList.defaultInstance);
                                        NavConfigList.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return NavConfigList.defaultInstance;
                    }
                    NavConfigBuilder builder = new NavConfigBuilder();
                    return builder;
                }
                NavConfigList navConfig = new NavConfigList();
                return navConfig;
            }
            Object[] objects = new Object[]{"", NavConfig.class};
            NavConfigList defaultInstance = NavConfigList.defaultInstance;
            return new dm_2(defaultInstance,
                    "", objects);
        }
        // No state byte exists here, so the answer is 1 whatever the contents.
        return Byte.valueOf((byte) 1);
    }

    static {
        NavConfigList navConfig = new NavConfigList();
        defaultInstance = navConfig;
        bk_2.E(NavConfigList.class, defaultInstance);
    }
}
