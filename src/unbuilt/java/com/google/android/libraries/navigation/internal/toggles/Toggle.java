/*
 * Toggle has no fields beyond the shared default and parser. Its dispatch method a tests n - 1
 * with nested ifs instead of a switch. For code 1 it returns a constant rather than a stored memo
 * byte.
 */
package com.google.android.libraries.navigation.internal.toggles;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Toggle extends bk_2 implements db_2 {
    public static final Toggle DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    private Toggle() {
    }

    static {
        Toggle toggle = new Toggle();
        DEFAULT_INSTANCE = toggle;
        bk_2.E(Toggle.class, toggle);
    }

    @Override
    protected final Object a(int n, Object object) {
        // For example, n = 1 gives 0 and returns 1, n = 2 gives 1 and returns null, and n = 7
        // gives 6 and builds or reuses the parser.
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            if (n2 != 6) {
                                // Any value other than 0 and 2 through 6 ends here with null and
                                // changes nothing.
                                return null;
                            }
                            di_2 parser = PARSER;
                            if (parser == null) {
                                synchronized (Toggle.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new be_2(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ToggleBuilder();
                }
                return new Toggle();
            }
            // Unlike the preferences types, this passes null rather than an object array.
            return new dm_2(DEFAULT_INSTANCE, "", null);
        }
        return (byte) 1;
    }
}
