/*
 * Message with two int fields, latE7 and lngE7. It keeps one DEFAULT_INSTANCE registered through
 * bk_2.E at class load and serves parser, builder and descriptor requests from a, with
 * CoordinateBuilder as its builder.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

public final class Coordinate extends bk_2 implements db_2 {
    public static final Coordinate DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int latE7;
    public int lngE7;
    private int memoizedFlags;

    static {
        bk_2.E(Coordinate.class, DEFAULT_INSTANCE = new Coordinate());
    }

    private Coordinate() {
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                di_2 parser;
                // Double-checked creation: the first read skips the lock once PARSER is set, and
                // the second read under the class lock stops two threads from each building a
                // be_2. PARSER is volatile, so readers outside the lock see the assigned
                // reference.
                if ((parser = Coordinate.PARSER) == null) {
                    synchronized (Coordinate.class) {
                        if ((parser = Coordinate.PARSER) == null) {
                            parser = (Coordinate.PARSER = new be_2(Coordinate.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return Coordinate.DEFAULT_INSTANCE;
            }
            case 4: {
                return new CoordinateBuilder();
            }
            case 3: {
                return new Coordinate();
            }
            case 2: {
                // Besides strings, the object array passes LegTypeVerifier.INSTANCE and
                // TravelModeVerifier2.INSTANCE, so both verifiers reach dm_2 together with the
                // default instance.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(Coordinate.DEFAULT_INSTANCE, "", new Object[] { "", "", LegTypeVerifier.INSTANCE, "", TravelModeVerifier2.INSTANCE });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
