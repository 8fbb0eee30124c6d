/*
 * Defines a message class with an int code, a z_2 payload that starts as z_2.b and a string
 * message. It is built like ErrorInfo: a registered shared default instance plus an a method keyed
 * by operation number.
 */
package com.google.android.libraries.navigation.internal.rpcproto;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class StatusMessage extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final StatusMessage DEFAULT_INSTANCE;
    public int code;
    public z_2 payload = z_2.b;
    public String message = "";

    static {
        StatusMessage statusMessage = new StatusMessage();
        // Assigned before bk_2.E runs, so case 5 hands out this exact object and the parser in
        // case 6 is built over it.
        DEFAULT_INSTANCE = statusMessage;
        bk_2.E(StatusMessage.class, statusMessage);
    }

    private StatusMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // a(4, x) lands in case 3 and returns a new StatusMessage; a(5, x) returns a new
        // StatusMessageBuilder.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                StatusMessage statusMessage = DEFAULT_INSTANCE;
                return new dm_2(statusMessage, "", objArr);
            case 3:
                return new StatusMessage();
            case 4:
                return new StatusMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                di_2 result = StatusMessage.parser;
                if (result == null) {
                    // The second read under the lock ensures only one be_2 is stored, even when
                    // threads race on the first call.
                    synchronized (StatusMessage.class) {
                        result = StatusMessage.parser;
                        if (result == null) {
                            result = new be_2(DEFAULT_INSTANCE);
                            StatusMessage.parser = result;
                        }
                    }
                }
                return result;
        }
    }
}
