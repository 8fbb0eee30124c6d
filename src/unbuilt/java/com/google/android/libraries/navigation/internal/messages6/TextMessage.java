/*
 * Holds a message with no instance fields. The static block creates the shared default instance
 * and passes it to bk_2.E. Method a returns that default, new TextMessage objects, a
 * TextMessageBuilder, a dm_2 with a null array, or a be_2 built on first demand and kept in
 * parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TextMessage extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final TextMessage defaultInstance;

    static {
        defaultInstance = new TextMessage();
        bk_2.E(TextMessage.class, defaultInstance);
    }

    private TextMessage() {}

    @Override
    protected final Object a(int method, Object obj) {
        // Request 7 maps to case 6 and returns the parser, creating it on the first such call.
        // Request 2 returns null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new dm_2(defaultInstance, "", null);
            case 3: return new TextMessage();
            case 4: return new TextMessageBuilder();
            case 5: return defaultInstance;
            case 6: {
                di_2 localParser = parser;
                // Once parser is set, later calls skip the lock and return the stored be_2
                // directly.
                if (localParser == null) {
                    synchronized (TextMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new be_2(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: return null;
        }
    }
}
