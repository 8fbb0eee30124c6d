/*
 * Defines a message class holding two string fields, reason_ and domain_, built the same way as
 * ClassListMessage. It has a shared default instance registered during class initialization and an
 * a method that returns, by operation number, a flag, a dm_2 description, a new instance, an
 * ErrorInfoBuilder, the default instance or a lazily made be_2 parser.
 */
package com.google.android.libraries.navigation.internal.rpcproto;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ErrorInfo extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final ErrorInfo DEFAULT_INSTANCE;
    private int bitField0;
    public String reason_ = "";
    public String domain_ = "";

    static {
        ErrorInfo errorInfo = new ErrorInfo();
        DEFAULT_INSTANCE = errorInfo;
        bk_2.E(ErrorInfo.class, errorInfo);
    }

    private ErrorInfo() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // a(1, x) hits case 0 and returns byte 1; a(2, x) and any number outside 1 to 7 return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                ErrorInfo errorInfo = DEFAULT_INSTANCE;
                return new dm_2(errorInfo, "", objArr);
            case 3:
                return new ErrorInfo();
            case 4:
                return new ErrorInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                di_2 result = ErrorInfo.parser;
                if (result == null) {
                    // Rechecking the volatile field under the class lock keeps concurrent first
                    // calls from storing two parsers.
                    synchronized (ErrorInfo.class) {
                        result = ErrorInfo.parser;
                        if (result == null) {
                            result = new be_2(DEFAULT_INSTANCE);
                            ErrorInfo.parser = result;
                        }
                    }
                }
                return result;
        }
    }
}
