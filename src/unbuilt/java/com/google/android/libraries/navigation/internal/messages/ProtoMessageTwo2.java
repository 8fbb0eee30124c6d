/*
 * Keeps one default instance, created when the class loads, and answers a by operation code. The
 * codes read or overwrite a stored byte, build a dm_2 from the default and a two-element array,
 * make a fresh instance, return the default, or return a be_2 created lazily under a lock. The
 * operation 4 branch returns a ProtoMessageOneParser, built on this class's defaultInstance. Each
 * construction also reads dl_2.a and z_2.b.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class ProtoMessageTwo2 extends bk_2 implements db_2 {
    public static final ProtoMessageTwo2 defaultInstance;
    /**
     * Volatile, so the double-checked locking in a never exposes a partly built be_2.
     */
    private static volatile di_2 parser;
    private int flags;
    private TokenMessage details;
    /**
     * Starts at 2, a value the fallback branch of a never writes.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessageTwo2 instance = new ProtoMessageTwo2();
        defaultInstance = instance;
        bk_2.E(ProtoMessageTwo2.class, instance);
    }

    private ProtoMessageTwo2() {
        // Reads the shared default values; the locals are not used.
        dl_2 defaultValue = dl_2.a;
        z_2 secondDefaultValue = z_2.b;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Example: i = 5 gives operation 4 and a new ProtoMessageOneParser, and i = 4 gives 3 and
        // a new ProtoMessageTwo2.
        int operation = i - 1;
        if (operation == 0) {
            return memoizedIsInitialized;
        }
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        if (operation != 6) {
                            // Operation 1 and codes outside 0 to 6 end here: null obj stores 0,
                            // anything else stores 1.
                            memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        // The field is read once without the lock and again under the class lock,
                        // so only one be_2 is ever stored even if threads race.
                        di_2 currentParser = parser;
                        if (currentParser == null) {
                            synchronized (ProtoMessageTwo2.class) {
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
                return new ProtoMessageOneParser();
            }
            return new ProtoMessageTwo2();
        }
        Object[] objects = {"", ""};
        ProtoMessageTwo2 protoMessageTwo = defaultInstance;
        return new dm_2(protoMessageTwo, "", objects);
    }
}
