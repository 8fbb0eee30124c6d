/*
 * Carries a record of nested objects, numeric fields and a boolean, and serves one operation-code
 * method, a(), that hands back a state byte, a schema object, fresh instances, a JourneyBuilder,
 * the shared default instance or a parser. The default instance is made once in the static
 * initializer and seeds both the builder and the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.act.ParkingRoute;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Journey extends bg_2 implements bh_2 {
    private static volatile di_2 parser;
    public static final Journey defaultInstance;
    public Waypoints destination;
    public EcParamsHelper origin;
    public TimestampedValue header;
    public long timestamp;
    public int flags;
    public int width;
    public int height;
    public int stopCount;
    public ParkingRoute start;
    public ParkingRoute middle;
    public ParkingRoute end;
    public boolean valid;
    /**
     * Starts at 2, a value a() never writes back because its fallback branch stores only 0 or 1,
     * so 2 means no state has been recorded yet.
     */
    private byte initialized = 2;

    private Journey() {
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
                                // Reached by op 2 and by any op outside 1 to 7: a non-null arg
                                // stores 1 and a null arg stores 0. For example, a(2, obj)
                                // followed by a(1, null) returns 1.
                                this.initialized = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Double-checked creation: the volatile field is read once without
                            // locking, then re-read under the class lock, so racing threads build
                            // at most one be_2 and all return it.
                            di_2 parser = Journey.parser;
                            if (parser == null) {
                                synchronized (Journey.class) {
                                    parser = Journey.parser;
                                    if (parser == null) {
                                        parser = new be_2(Journey.defaultInstance);
                                        Journey.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return Journey.defaultInstance;
                    }
                    JourneyBuilder builder = new JourneyBuilder();
                    return builder;
                }
                Journey journey = new Journey();
                return journey;
            }
            Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
            Journey defaultInstance = Journey.defaultInstance;
            return new dm_2(defaultInstance,
                    "",
                    objects);
        }
        return this.initialized;
    }

    static {
        Journey journey = new Journey();
        defaultInstance = journey;
        bk_2.E(Journey.class, defaultInstance);
    }
}
