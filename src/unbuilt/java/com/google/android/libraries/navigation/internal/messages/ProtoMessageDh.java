/*
 * Defines a message type that declares a request field but no header, driven entirely by a(int,
 * Object). That dispatcher serves the cached flag, a new dm_2, fresh instances, a
 * ProtoMessageDhBuilder, the shared DEFAULT_INSTANCE, or one parser built lazily from it.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class ProtoMessageDh extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final ProtoMessageDh DEFAULT_INSTANCE = new ProtoMessageDh();
    private int bitField0;
    private RequestMessage request;
    private byte memoizedIsInitialized = 2;

    private ProtoMessageDh() { }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order,
        // so a non-null instance is passed.
        bk_2.E(ProtoMessageDh.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // A new two-entry array and a new dm_2 are made on every call; nothing here is
                // cached.
                Object[] objects = new Object[] {"", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageDh();
            case 4:
                return new ProtoMessageDhBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field once into a local keeps the fast path to a single
                // volatile read.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageDh.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
