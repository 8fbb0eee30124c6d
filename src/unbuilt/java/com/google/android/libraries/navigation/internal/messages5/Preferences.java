/*
 * Holds an int limit, a br-typed values field and a boolean, and serves the operation-code method:
 * op 1 always answers 1, op 4 a fresh instance, op 5 a RouteRequestListBuilder, op 6 the default
 * instance and op 7 a parser built once. The constructor gives limit and values their starting
 * values before the static initializer captures the default instance.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.ba_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.br;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Preferences extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final Preferences defaultInstance;
    public int limit;
    public br values;
    public boolean enabled;
    private int bitField;

    private Preferences() {
        // values starts as the same shared ba_2.a object in every instance.
        ba_2 emptyList = ba_2.a;
        this.values = emptyList;
        // -1 instead of Java's 0: new instances and the default instance report limit == -1 until
        // it is assigned.
        this.limit = -1;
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
                                // Unmatched ops, op 2 included, return null and store nothing.
                                return null;
                            }
                            // Created at most once, under the class lock, from the default
                            // instance.
                            di_2 parser = Preferences.parser;
                            if (parser == null) {
                                synchronized (Preferences.class) {
                                    parser = Preferences.parser;
                                    if (parser == null) {
                                        parser = new be_2(Preferences.defaultInstance);
                                        Preferences.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return Preferences.defaultInstance;
                    }
                    RouteRequestListBuilder builder = new RouteRequestListBuilder();
                    return builder;
                }
                Preferences preferences = new Preferences();
                return preferences;
            }
            // Four entries, none of them a class reference; rebuilt on each op 3 call.
            Object[] objects = new Object[]{"", "", "", ""};
            Preferences defaultInstance = Preferences.defaultInstance;
            return new dm_2(defaultInstance,
                    "", objects);
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        Preferences preferences = new Preferences();
        defaultInstance = preferences;
        bk_2.E(Preferences.class, defaultInstance);
    }
}
