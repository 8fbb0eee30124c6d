/*
 * Holds an enabled flag and a private level, and answers requests through one integer-coded method
 * a. Case 0 returns a fixed 1 with no cached byte, and the default branch just returns null. Case
 * 2 wraps the shared default instance in a dm_2 over two entries. Cases 3 to 5 return a new
 * instance, a new ToggleStateBuilder or the default instance, and case 6 lazily creates one be_2.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ToggleState extends bk_2
        implements db_2 {
    public static final ToggleState DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        ToggleState instance = new ToggleState();
        DEFAULT_INSTANCE = instance;
        bk_2.E(ToggleState.class, instance);
    }

    public boolean enabled;
    private int level;

    private ToggleState() {
        bl_2 emptyIntList = bl_2.a;
        dl_2 emptyList = dl_2.a;
    }

    @Override
    protected final Object a(int methodToImplement, Object arg) {
        // For example, a(1, x) hits case 0 and returns 1, while a(2, x) maps to 1, finds no case
        // and returns null.
        switch (methodToImplement - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {
                        "",
                        ""
                };
                ToggleState defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            }
            case 3: {
                return new ToggleState();
            }
            case 4: {
                return new ToggleStateBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                di_2 parser = PARSER;
                // This is double-checked. Because the field is volatile, the unlocked read sees a
                // fully built be_2, and the locked re-read keeps racing callers on one object.
                if (parser == null) {
                    synchronized (ToggleState.class) {
                        {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new be_2(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
