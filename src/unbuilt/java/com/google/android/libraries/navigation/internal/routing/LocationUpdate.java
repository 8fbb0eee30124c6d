/*
 * Defines a message type with accuracy, bearing, speed, start and end times in milliseconds, a
 * nested Options location and a source string, all public and written directly. a(int, Object)
 * returns a constant 1 for its first code, a dm_2 with an eight-entry table, new instances,
 * LocationUpdateBuilder objects, the shared default instance, or a be_2 made once.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class LocationUpdate extends bk_2 implements db_2 {
    public static final LocationUpdate defaultInstance;
    private static volatile di_2 parser;
    public int accuracy;
    public com.google.android.libraries.navigation.internal.messages.Options location;
    public long startTimeMillis;
    public long endTimeMillis;
    public int bearing;
    public int speed;
    public int bitField;
    /**
     * Starts as the empty string rather than null, so a new or default instance never hands out a
     * null source.
     */
    public String source = "";

    static {
        LocationUpdate defaultInstance2 = new LocationUpdate();
        defaultInstance = defaultInstance2;
        bk_2.E(LocationUpdate.class, defaultInstance2);
    }

    private LocationUpdate() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        di_2 diVar;
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new dm_2(defaultInstance, "", new Object[]{
                "", "", "", "", "", "", "", ""
            });
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new LocationUpdateBuilder();
            }
            if (i2 == 5) {
                return defaultInstance;
            }
            if (i2 != 6) {
                return null;
            }
            // Double-checked: the volatile read skips the lock once parser is set, and the second
            // read inside the lock stops two threads that both saw null from each building a be_2.
            di_2 diVar2 = parser;
            if (diVar2 != null) {
                return diVar2;
            }
            synchronized (LocationUpdate.class) {
                diVar = parser;
                if (diVar == null) {
                    diVar = new be_2(defaultInstance);
                    parser = diVar;
                }
            }
            return diVar;
        }
        return new LocationUpdate();
    }
}
