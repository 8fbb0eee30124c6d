/*
 * Carries a Bounds and two int fields, latitude and longitude, and answers integer-coded requests
 * through a, using the same code mapping as the other messages here. Unlike most of them, it keeps
 * no memoizedIsInitialized byte. Code 1 always returns the constant 1, and the fallback codes
 * return null without storing anything.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.geometry.Bounds;

public final class Coordinates extends bk_2 implements db_2 {
    public static final Coordinates DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public Bounds bounds;
    public int latitude;
    public int longitude;

    static {
        Coordinates coordinates = new Coordinates();
        DEFAULT_INSTANCE = coordinates;
        bk_2.E(Coordinates.class, coordinates);
    }

    private Coordinates() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 == 0) {
            // The constant 1 is returned whatever obj is, since this class has no byte to memoize.
            return (byte) 1;
        }
        if (i2 == 2) {
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new Coordinates();
        }
        if (i2 == 4) {
            return new CoordinatesBuilder();
        }
        if (i2 != 5) {
            if (i2 != 6) {
                // Codes such as i = 2 end here with no state change, unlike the classes that
                // record obj in memoizedIsInitialized.
                return null;
            }
            // Same double-checked locking as ConfigMessage: the re-read under the class lock keeps
            // racing threads from each creating a be_2.
            di_2 protoType = PARSER;
            if (protoType == null) {
                synchronized (Coordinates.class) {
                    protoType = PARSER;
                    if (protoType == null) {
                        protoType = new be_2(DEFAULT_INSTANCE);
                        PARSER = protoType;
                    }
                }
            }
            return protoType;
        }
        return DEFAULT_INSTANCE;
    }
}
