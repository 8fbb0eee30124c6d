/*
 * Message type with no declared fields, registered with bk_2 through one shared default instance.
 * Its a(int, Object) override answers numbered requests: a byte, a dm_2 built from the default
 * instance, a fresh instance, a GuidanceBuilder, the default instance itself, or a parser made on
 * first use.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class GuidanceMessage extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final GuidanceMessage defaultInstance = new GuidanceMessage();

    static {
        // Runs after defaultInstance is assigned, because static initializers run in textual
        // order, so a non-null instance is registered.
        bk_2.E(GuidanceMessage.class, defaultInstance);
    }

    private GuidanceMessage() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int method, Object arg) {
        // Request numbers start at 1, so number 1 lands on case 0; number 2 and any number outside
        // 1 through 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                GuidanceMessage info = defaultInstance;
                return new dm_2(info, "", null);
            case 3:
                return new GuidanceMessage();
            case 4:
                return new GuidanceBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read lets later calls skip the lock, and
                // the second read inside the lock keeps two threads from each creating a be_2.
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (GuidanceMessage.class) {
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
