/*
 * Coordinate keeps two int fields and answers one dispatch method, a, whose integer code picks the
 * reply: the fixed byte 1, a dm_2 built from the default instance, a new empty Coordinate, a new
 * CoordinateBuilder, the shared default, or a lazily built be_2 kept in parser. The default
 * instance and parser are static and shared by all callers.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Coordinate extends bk_2
        implements db_2 {

    public static final Coordinate DEFAULT_INSTANCE = new Coordinate();
    private static volatile di_2 parser;
    public int latitude;
    public int longitude;

    private Coordinate() {
    }

    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg) {
        // Codes are shifted down by one, so code 1 reaches case 0 and code 7 reaches case 6; any
        // other code, such as 0 or 8, falls to default and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {
                        "", "",
                        ValueCheck.INSTANCE,};
                Coordinate instance = DEFAULT_INSTANCE;
                return new dm_2(instance, "", objects);
            case 3:
                return new Coordinate();
            case 4:
                return new CoordinateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = Coordinate.parser;
                // Double-checked locking: the volatile field is read once into a local and checked
                // again under the class lock, so threads racing on the first call still build only
                // one be_2.
                if (parser == null) {
                    synchronized (Coordinate.class) {
                        parser = Coordinate.parser;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            Coordinate.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        bk_2.E(Coordinate.class, DEFAULT_INSTANCE);
    }
}
