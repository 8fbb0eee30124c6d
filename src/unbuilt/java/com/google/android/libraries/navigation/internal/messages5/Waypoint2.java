/*
 * Message holding an int index and a LatLng3 location, built on the shared pattern. A
 * DEFAULT_INSTANCE is registered through bk_2.E at class load, and the dispatcher a uses
 * WaypointBuilder as its builder.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

public final class Waypoint2 extends bk_2 implements db_2 {
    public static final Waypoint2 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int index;
    public LatLng3 location;
    private int memoizedFlags;

    static {
        bk_2.E(Waypoint2.class, DEFAULT_INSTANCE = new Waypoint2());
    }

    /**
     * Leaves location null and index 0. The default instance returned by a(6, o) carries those
     * values, so callers must not assume location is set.
     */
    private Waypoint2() {
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                di_2 parser;
                if ((parser = Waypoint2.PARSER) == null) {
                    synchronized (Waypoint2.class) {
                        if ((parser = Waypoint2.PARSER) == null) {
                            parser = (Waypoint2.PARSER = new be_2(Waypoint2.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return Waypoint2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new WaypointBuilder();
            }
            case 3: {
                return new Waypoint2();
            }
            case 2: {
                // Three-entry array of strings only, with no verifiers or classes, unlike
                // Coordinate and Route.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(Waypoint2.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
