/*
 * Declares no fields and answers integer-coded requests through a. Code 1 returns the constant 1,
 * and code 3 returns a dm_2 over DEFAULT_INSTANCE with a null table. Codes 4 to 7 return a new
 * instance, an EmptyMessageBuilder, DEFAULT_INSTANCE and the shared PARSER. Any other code returns
 * null and changes nothing.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class EmptyMessage extends bk_2 implements db_2 {
    public static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        bk_2.E(EmptyMessage.class, emptyMessage);
    }

    private EmptyMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // Passes null instead of a table array, the only such case among these classes.
            return new dm_2(DEFAULT_INSTANCE, "", null);
        }
        if (i2 == 3) {
            return new EmptyMessage();
        }
        if (i2 == 4) {
            return new EmptyMessageBuilder();
        }
        if (i2 != 5) {
            if (i2 != 6) {
                return null;
            }
            // PARSER is created at most once, under the class lock, and reused after that.
            di_2 protoType = PARSER;
            if (protoType == null) {
                synchronized (EmptyMessage.class) {
                    protoType = PARSER;
                    if (protoType == null) {
                        protoType = new be_2(DEFAULT_INSTANCE);
                        PARSER = protoType;
                    }
                }
            }
            return protoType;
        }
        return DEFAULT_INSTANCE;
    }
}
