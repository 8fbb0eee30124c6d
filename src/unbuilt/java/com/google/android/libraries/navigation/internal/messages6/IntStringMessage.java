/*
 * Holds a message with an int count and a String label. The static block creates the shared
 * default and passes it to bk_2.E. Method a returns that default, new instances, an
 * IntStringMessageBuilder, a dm_2 over the default, or a be_2 kept in parser after its first
 * creation.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class IntStringMessage extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final IntStringMessage defaultInstance;
    public int count;
    /**
     * Starts as the empty string on every new instance, including the default, rather than null.
     */
    public String label;

    static {
        defaultInstance = new IntStringMessage();
        bk_2.E(IntStringMessage.class, defaultInstance);
    }

    private IntStringMessage() { this.label = ""; }

    @Override
    protected final Object a(int method, Object obj) {
        // Request 1 goes to case 0 and returns the byte 1. Request 2 and numbers outside 1 to 7
        // return null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new dm_2(defaultInstance, "", new Object[]{"", ""});
            case 3: return new IntStringMessage();
            case 4: return new IntStringMessageBuilder();
            case 5: return defaultInstance;
            case 6: {
                di_2 localParser = parser;
                if (localParser == null) {
                    synchronized (IntStringMessage.class) {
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
