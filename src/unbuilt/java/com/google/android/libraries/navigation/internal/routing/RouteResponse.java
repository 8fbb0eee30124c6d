/*
 * Defines a bk_2 message type holding a RouteRequest2 route, a destination, a requestId string, a
 * ProtoMessageTwo2 root, a private trip wrapper and a cb_2 of extensions. a(int, Object) gives the
 * default instance, fresh instances, RouteResponseBuilder objects, a dm_2 whose table ends with
 * RouteExtension.class, and a be_2 made once; codes it does not handle record an initialized byte.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.messages.ProtoMessageTwo2;

public final class RouteResponse extends bk_2 implements db_2 {
    public static final RouteResponse defaultInstance;
    private static volatile di_2 parser;
    public int bitField;
    public com.google.android.libraries.navigation.internal.geoproto.Location destination;
    public cb_2 extensions;
    public RouteRequest2 route;
    public String requestId;
    public ProtoMessageTwo2 root;
    private com.google.android.libraries.navigation.internal.act.SingleWrapper trip;

    /**
     * Starts at 2 and becomes 0 or 1 when a(int, Object) gets an unhandled code with a null or
     * non-null argument; a(1, x) returns it.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RouteResponse defaultInstance2 = new RouteResponse();
        defaultInstance = defaultInstance2;
        bk_2.E(RouteResponse.class, defaultInstance2);
    }

    /**
     * requestId starts as the empty string and extensions as the shared dl_2.a, so neither is null
     * on a new instance.
     */
    private RouteResponse() {
        this.requestId = "";
        this.extensions = dl_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        di_2 diVar;
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new dm_2(defaultInstance, "", new Object[]{
                "", "", "", "", "", "", "", com.google.android.libraries.navigation.internal.eventproto.RouteExtension.class
            });
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new RouteResponseBuilder();
            }
            if (i2 == 5) {
                return defaultInstance;
            }
            if (i2 != 6) {
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            }
            di_2 diVar2 = parser;
            if (diVar2 != null) {
                return diVar2;
            }
            // Locks the class so that only one be_2 is stored even when several threads reach this
            // point at once.
            synchronized (RouteResponse.class) {
                diVar = parser;
                if (diVar == null) {
                    diVar = new be_2(defaultInstance);
                    parser = diVar;
                }
            }
            return diVar;
        }
        return new RouteResponse();
    }
}
