/*
 * Defines a message type that wraps one RequestHeader plus a bitField. a(int, Object) answers with
 * a constant 1 byte, a dm_2 over a two-entry table, fresh instances, RequestDetailsBuilder
 * objects, the shared default instance, or a be_2 made once under a class lock. RouteRequest2's
 * table names RequestDetails.class.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.headerproto.RequestHeader;

public final class RequestDetails extends bk_2 implements db_2 {
    public static final RequestDetails defaultInstance;
    private static volatile di_2 parser;
    public int bitField;
    public RequestHeader header;

    static {
        // Runs on first use of the class, so constructing a RequestDetailsBuilder, which reads
        // defaultInstance, is enough to create it and pass it to bk_2.E first.
        RequestDetails defaultInstance2 = new RequestDetails();
        defaultInstance = defaultInstance2;
        bk_2.E(RequestDetails.class, defaultInstance2);
    }

    private RequestDetails() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        di_2 diVar;
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new dm_2(defaultInstance, "", new Object[]{"", ""});
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new RequestDetailsBuilder();
            }
            if (i2 == 5) {
                return defaultInstance;
            }
            // Code 2 and any unknown code give null and touch no state, unlike the types that keep
            // an initialized byte.
            if (i2 != 6) {
                return null;
            }
            di_2 diVar2 = parser;
            if (diVar2 != null) {
                return diVar2;
            }
            synchronized (RequestDetails.class) {
                diVar = parser;
                if (diVar == null) {
                    diVar = new be_2(defaultInstance);
                    parser = diVar;
                }
            }
            return diVar;
        }
        return new RequestDetails();
    }
}
