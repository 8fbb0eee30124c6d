/*
 * Holds a bit field and two strings, name and label, and answers requests through one
 * integer-coded method a. That method returns a constant 1, a dm_2 over the shared default
 * instance, a new instance, a new WaypointBuilder, the default instance, or one lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Waypoint2 extends bk_2
        implements db_2 {
    public static final Waypoint2 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set and passed to bk_2.E before
        // WaypointBuilder or case 5 can read it.
        Waypoint2 instance = new Waypoint2();
        DEFAULT_INSTANCE = instance;
        bk_2.E(Waypoint2.class, instance);
    }

    public int bitField;
    /**
     * Both strings start empty rather than null, and that holds for the default instance too.
     */
    public String name = "";
    public String label = "";

    private Waypoint2() {
    }

    @Override
    protected final Object a(int methodToImplement, Object arg) {
        Object[] objects;
        // For example, a(1, x) reaches case 0 because 1 - 1 = 0. A call a(2, x), or any code above
        // 7, falls through to default and gets null.
        switch (methodToImplement - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                objects = new Object[]{
                        "", "", "",
                };
                Waypoint2 defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            }
            case 3: {
                return new Waypoint2();
            }
            case 4: {
                return new WaypointBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                di_2 parser = PARSER;
                // The unlocked read avoids locking once PARSER is set. The re-read inside the lock
                // keeps racing first callers on one be_2.
                if (parser == null) {
                    synchronized (Waypoint2.class) {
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
