/*
 * Keeps a private flag int, a RequestMessage payload, a HeaderMessage detail and a status byte,
 * with one default instance made in the static block and passed to bk_2.E. Here a both reads and
 * writes that byte: code 1 returns it, while code 2 and every unmatched code overwrite it. Codes 3
 * to 7 yield a dm_2, a new RequestEnvelope, a new ProtoMessageMuBuilder, the default, or a lazily
 * built be_2.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class RequestEnvelope extends bk_2 implements db_2 {
    private int flags;
    private RequestMessage payload;
    private HeaderMessage detail;
    /**
     * Starts at 2, a value the write path never stores, so a read returns 2 only before the first
     * write on this instance.
     */
    private byte initialized = 2;
    public static final RequestEnvelope defaultInstance;
    private static volatile di_2 parser;

    private RequestEnvelope() {
        dl_2 emptyRegistry = dl_2.a;
    }

    static {
        RequestEnvelope requestEnvelope = new RequestEnvelope();
        defaultInstance = requestEnvelope;
        bk_2.E(RequestEnvelope.class, requestEnvelope);
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
            default:
                // Example: a(2, null) stores 0 and a following a(1, null) returns 0; a(2, obj)
                // with any non-null obj stores 1. Codes such as 0 or 9 take this path too.
                this.initialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                RequestEnvelope requestEnvelope = defaultInstance;
                return new dm_2(requestEnvelope, "", objArr);
            case 3:
                return new RequestEnvelope();
            case 4:
                return new ProtoMessageMuBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (RequestEnvelope.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
