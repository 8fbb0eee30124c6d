/*
 * Message type carrying a WaypointList payload, two strings, a timestamp and a flags bitmask,
 * served by the bk_2 base through a(). Unlike the other messages here, it caches an initialization
 * byte: methodId 1 returns it, and the fall-through branch overwrites it. The other ids follow the
 * shared pattern, with RequestBuilder as the builder.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.routing.WaypointList;

public final class Request extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    /**
     * Has no initializer, so it is null on DEFAULT_INSTANCE and on each new Request until set.
     */
    public WaypointList payload_;
    /**
     * Starts at 2 on every instance, the default included, until the fall-through branch in a()
     * writes 0 or 1.
     */
    private byte internalInitialized = 2;
    public String name_ = "";
    public String label_ = "";
    public static final Request DEFAULT_INSTANCE = new Request();
    public int flags;
    public long timestamp_;

    static {
        bk_2.E(Request.class, DEFAULT_INSTANCE);
    }

    private Request() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object arg) {
        int step = methodId - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            if (step != 6) {
                                // Reached by methodId 2 and by any id outside 1 to 7: a null arg
                                // stores 0 and anything else stores 1. For example, a(2, null)
                                // followed by a(1, x) yields 0.
                                this.internalInitialized = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            di_2 parser = PARSER;
                            if (parser == null) {
                                synchronized (Request.class) {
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
                    return new RequestBuilder();
                }
                return new Request();
            }
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        return this.internalInitialized;
    }
}
