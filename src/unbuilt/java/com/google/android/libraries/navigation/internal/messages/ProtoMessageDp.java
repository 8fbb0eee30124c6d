/*
 * Defines a message type with request and header fields whose behaviour goes through a(int,
 * Object), like its siblings. Unlike them, it extends bg_2 and implements bh_2, and its builder
 * extends bf_2. The static block still passes it to bk_2.E, and each construction reads bl_2.a.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class ProtoMessageDp extends bg_2 implements bh_2 {
    private static volatile di_2 PARSER;
    public static final ProtoMessageDp DEFAULT_INSTANCE = new ProtoMessageDp();
    private int bitField0;
    private RequestMessage request;
    private HeaderMessage header;
    private byte memoizedIsInitialized = 2;

    /**
     * Reading bl_2.a, an object reference, makes the JVM initialize bl_2 first if it has not been,
     * including during DEFAULT_INSTANCE's construction.
     */
    private ProtoMessageDp() {
        // Reads the shared instance without keeping it.
        bl_2 instance = bl_2.a;
    }

    static {
        bk_2.E(ProtoMessageDp.class, DEFAULT_INSTANCE);
    }

    /**
     * The annotation means bg_2 or one of its supertypes declares a(int, Object), so this
     * signature must keep matching it.
     */
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // Built anew on each call: three entries, then wrapped with DEFAULT_INSTANCE in a
                // new dm_2.
                Object[] objects = new Object[] {"", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageDp();
            case 4:
                return new ProtoMessageDpBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageDp.class) {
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
