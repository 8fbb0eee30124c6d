/*
 * Keeps a single default ProtoMessage8 built at class load and answers operation codes in a. These
 * read or store a flag byte, return new or default instances or a ProtoMessage8Builder, wrap the
 * default in a dm_2, or give a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class ProtoMessage8 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final ProtoMessage8 defaultInstance;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 parser;
    private HeaderMessage details;
    private int bitField0;
    private RequestMessage payload;
    /**
     * Starts at 2; default writes only 0 or 1, so 2 means no flag has been stored.
     */
    private byte memoizedIsInitialized = 2;

    static {
        defaultInstance = new ProtoMessage8();
        E(ProtoMessage8.class, defaultInstance);
    }

    private ProtoMessage8() {
    }

    // Runtime callback selected by operation code; unknown codes store the initialization flag.
    @Override
    protected final Object a(int method, Object arg) {
        // Example: a(1, x) returns the flag, a(4, x) reaches case 3 and returns a new instance,
        // and a(2, x) runs default.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            default:
                // A null arg stores 0, any non-null arg stores 1, and null is returned.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                ProtoMessage8 instance = defaultInstance;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance,
                        "", objects);
            case 3:
                return new ProtoMessage8();
            case 4:
                return new ProtoMessage8Builder();
            case 5:
                return defaultInstance;
            case 6: {
                com.google.android.libraries.navigation.internal.ado.di_2 p = parser;
                if (p == null) {
                    // The unlocked read avoids locking once parser is set, and the locked recheck
                    // keeps racing first calls to one be_2.
                    synchronized (ProtoMessage8.class) {
                        p = parser;
                        if (p == null) {
                            p = new com.google.android.libraries.navigation.internal.ado.be_2(defaultInstance);
                            parser = p;
                        }
                    }
                }
                return p;
            }
        }
    }
}
