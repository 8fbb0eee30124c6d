/*
 * Marker has no fields. Its dispatch method a, keyed by code minus one, returns the constant byte
 * 1, a dm_2 with a null object array, a new Marker, a MarkerBuilder, the default instance, or the
 * lazily made be_2.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Marker extends bk_2
        implements db_2 {

    public static final Marker DEFAULT_INSTANCE = new Marker();
    private static volatile di_2 parser;

    private Marker() {
    }

    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg) {
        // Codes outside 1 to 7 fall to default and return null; code 2 also returns null, from its
        // own case.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Marker instance = DEFAULT_INSTANCE;
                return new dm_2(instance, "", null);
            case 3:
                return new Marker();
            case 4:
                return new MarkerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = Marker.parser;
                if (parser == null) {
                    synchronized (Marker.class) {
                        parser = Marker.parser;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            Marker.parser = parser;
                        }
                    }
                }
                // After the first call, every later call gets the same be_2, read from the
                // volatile field without taking the lock.
                return parser;
            default:
                return null;
        }
    }

    static {
        bk_2.E(Marker.class, DEFAULT_INSTANCE);
    }
}
