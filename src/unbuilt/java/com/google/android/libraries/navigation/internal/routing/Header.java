/*
 * Holds a private int code, a HeaderDetail and a HeaderMessage status, with one DEFAULT_INSTANCE
 * built when the class loads, and answers integer-coded requests through a. Code 1 returns
 * memoizedIsInitialized and code 3 returns a dm_2 over DEFAULT_INSTANCE with a two-entry table.
 * Codes 4 to 7 return a new Header, a HeaderBuilder, DEFAULT_INSTANCE and the lazily made PARSER.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.messages.HeaderMessage;

public final class Header extends bk_2 implements db_2 {
    public static final Header DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int code;
    private HeaderDetail detail;
    private HeaderMessage status;
    /**
     * Starts at 2, and only the fallback case writes it, with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        Header header = new Header();
        DEFAULT_INSTANCE = header;
        bk_2.E(Header.class, header);
    }

    private Header() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            // i = 2 lands here along with every code not listed: a null obj stores 0, anything
            // else stores 1, and null is returned.
            case 1:
            default:
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Header();
            case 4:
                return new HeaderBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The locked re-read keeps racing threads from building two be_2 instances.
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (Header.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
