/*
 * Holds GuidanceOptions guidance_, RequestMessage request_ and ParkingSpot spot_ with a private
 * bitField, and overrides the operation call a(int, Object). Code 1 returns the memoized byte and
 * code 2 records 0 or 1 by whether obj is null. The other codes give a new dm_2 built from
 * DEFAULT_INSTANCE and a field array, a new blank instance, a RoutingMessageBuilder,
 * DEFAULT_INSTANCE, or a be_2 built once under a lock.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceOptions;

public final class RoutingOptions2 extends bg_2 implements bh_2 {
    public static final RoutingOptions2 DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    private int bitField;
    private GuidanceOptions guidance_;
    private RequestMessage request_;
    private ParkingSpot spot_;
    /**
     * Starts at 2, meaning code 2 has not been handled yet; a call with a null obj stores 0 and
     * any other call stores 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RoutingOptions2 routingOptions2 = new RoutingOptions2();
        DEFAULT_INSTANCE = routingOptions2;
        // DEFAULT_INSTANCE is assigned first, so it is already non-null when bk_2.E is called and
        // before any RoutingMessageBuilder constructor can read it.
        bk_2.E(RoutingOptions2.class, routingOptions2);
    }

    private RoutingOptions2() {
        dl_2 emptyList = dl_2.a;
        com.google.android.libraries.navigation.internal.ado.z_2 emptyBytes = com.google.android.libraries.navigation.internal.ado.z_2.b;
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Unknown codes fall into this branch too, so for example i = 12 with a non-null
                // obj sets the byte to 1 and returns null.
                if (obj == null) {
                    this.memoizedIsInitialized = (byte) 0;
                    return null;
                }
                this.memoizedIsInitialized = (byte) 1;
                return null;
            case 2:
                objArr = new Object[]{"", "", "", ""};
                RoutingOptions2 routingOptions2 = DEFAULT_INSTANCE;
                return new dm_2(routingOptions2, "", objArr);
            case 3:
                return new RoutingOptions2();
            case 4:
                return new RoutingMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // Checking parser again under the class lock lets only the first thread create
                    // the be_2; later callers return the stored one from the unlocked read.
                    synchronized (RoutingOptions2.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                    return protoType;
                }
                return protoType2;
        }
    }
}
