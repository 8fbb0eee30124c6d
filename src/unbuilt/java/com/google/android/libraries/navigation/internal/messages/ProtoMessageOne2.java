/*
 * Keeps one default instance, built at class load, and serves all requests through a by operation
 * code. The codes read or overwrite a stored byte, build a dm_2 from the default with a
 * three-element array, make a fresh instance, return the default, or return a be_2 created lazily
 * and then shared. The operation 4 branch returns a new ProtoMessageOneBuilder.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class ProtoMessageOne2 extends bk_2 implements db_2 {
    public static final ProtoMessageOne2 defaultInstance;
    /**
     * Volatile, so the lock-free first read in a never observes a half-constructed be_2.
     */
    private static volatile di_2 parser;
    private int flags;
    private HeaderMessage location;
    private RequestMessage settings;
    /**
     * Starts at 2, and the fallback branch of a later overwrites it with only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessageOne2 instance = new ProtoMessageOne2();
        defaultInstance = instance;
        bk_2.E(ProtoMessageOne2.class, instance);
    }

    private ProtoMessageOne2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Example: i = 6 gives operation 5 and defaultInstance, and i = 5 gives operation 4 and a
        // new ProtoMessageOneBuilder.
        int operation = i - 1;
        if (operation == 0) {
            return memoizedIsInitialized;
        }
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        if (operation != 6) {
                            // Reached for operation 1 and for codes outside 0 to 6: null obj
                            // stores 0, anything else stores 1.
                            memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        // The class lock plus a second read mean concurrent first callers all get
                        // the same be_2.
                        di_2 currentParser = parser;
                        if (currentParser == null) {
                            synchronized (ProtoMessageOne2.class) {
                                currentParser = parser;
                                if (currentParser == null) {
                                    currentParser = new be_2(defaultInstance);
                                    parser = currentParser;
                                }
                            }
                        }
                        return currentParser;
                    }
                    return defaultInstance;
                }
                return new ProtoMessageOneBuilder();
            }
            return new ProtoMessageOne2();
        }
        Object[] objects = {"", "", ""};
        ProtoMessageOne2 instance = defaultInstance;
        return new dm_2(instance, "", objects);
    }
}
