/*
 * Wraps a RequestMessage payload with a private flag int and a status byte; the one default
 * instance is built in the static block and registered through bk_2.E. Requests reach a as codes 1
 * to 7: reading the byte, writing it, a dm_2, a new ServiceRequest, a new ServiceRequestBuilder,
 * the default, or a be_2 built lazily.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class ServiceRequest extends bk_2 implements db_2 {
    private int flags;
    private RequestMessage payload;
    /**
     * The initial 2 lies outside what the write path stores, which is only 0 or 1.
     */
    private byte initialized = 2;
    public static final ServiceRequest defaultInstance;
    private static volatile di_2 parser;

    private ServiceRequest() {
    }

    static {
        ServiceRequest serviceRequest = new ServiceRequest();
        defaultInstance = serviceRequest;
        bk_2.E(ServiceRequest.class, serviceRequest);
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
            default:
                // obj is only tested for null: a(2, null) leaves 0, a(2, obj) with a non-null obj
                // leaves 1; a code like 8 also lands here and rewrites the byte.
                this.initialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", ""};
                ServiceRequest serviceRequest = defaultInstance;
                return new dm_2(serviceRequest, "", objArr);
            case 3:
                return new ServiceRequest();
            case 4:
                return new ServiceRequestBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (ServiceRequest.class) {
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
