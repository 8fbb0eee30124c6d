/*
 * Message type with an int status and a GuidanceState details field, registered with bk_2 through
 * one shared default instance. Its a(int, Object) override answers the same numbered requests as
 * GuidanceMessage, with a two-entry field table and GuidanceStatusBuilder as its builder.
 * GuidanceRequestConsumer reads details from it for kind 1 requests.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class GuidanceStatus extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final GuidanceStatus defaultInstance = new GuidanceStatus();
    public int status;
    /**
     * May be null; GuidanceRequestConsumer then substitutes GuidanceState.defaultInstance.
     */
    public GuidanceState details;

    static {
        bk_2.E(GuidanceStatus.class, defaultInstance);
    }

    /**
     * Private, so instances come only from the static default and from request number 4 in a().
     */
    private GuidanceStatus() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fields = {"", ""};
                GuidanceStatus info = defaultInstance;
                return new dm_2(info, "", fields);
            case 3:
                return new GuidanceStatus();
            case 4:
                return new GuidanceStatusBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                // One be_2 wrapping defaultInstance is created on first request under the class
                // lock; the volatile field lets the unlocked read see the fully set parser.
                if (protoType == null) {
                    synchronized (GuidanceStatus.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
