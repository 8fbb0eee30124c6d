/*
 * Defines a bg_2 message type with no fields that keeps a one-byte initialized state, which the
 * bk_2 types beside it lack. a(int, Object) serves the shared default instance, fresh instances,
 * EmptyMessageBuilder2 objects, a dm_2 with no table and a be_2 made once under a class lock.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class EmptyMessage2 extends bg_2 implements bh_2 {
    public static final EmptyMessage2 defaultInstance;
    private static volatile di_2 parser;
    /**
     * Starts at 2, and a(1, x) returns it as stored; any code a(int, Object) does not otherwise
     * handle overwrites it with 0 for a null argument or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    static {
        EmptyMessage2 defaultInstance2 = new EmptyMessage2();
        defaultInstance = defaultInstance2;
        bk_2.E(EmptyMessage2.class, defaultInstance2);
    }

    private EmptyMessage2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        di_2 diVar;
        int i2 = i - 1;
        if (i2 == 0) {
            return this.memoizedIsInitialized;
        }
        if (i2 == 2) {
            return new dm_2(defaultInstance, "", null);
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new EmptyMessageBuilder2();
            }
            if (i2 == 5) {
                return defaultInstance;
            }
            if (i2 != 6) {
                // Reached for code 2 and any unlisted code: a(2, null) stores 0 and returns null,
                // and a(2, "x") stores 1.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            }
            di_2 diVar2 = parser;
            if (diVar2 != null) {
                return diVar2;
            }
            synchronized (EmptyMessage2.class) {
                diVar = parser;
                if (diVar == null) {
                    diVar = new be_2(defaultInstance);
                    parser = diVar;
                }
            }
            return diVar;
        }
        return new EmptyMessage2();
    }
}
