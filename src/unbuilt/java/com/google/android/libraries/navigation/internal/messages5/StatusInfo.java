/*
 * Holds a message string, a boolean flag and an int code, and serves the operation-code method
 * without a state byte: op 1 always answers 1 and unmatched ops return null. Op 5 yields a
 * LocationBuilder, and the parser for op 7 is created once from the default instance built in the
 * static initializer.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class StatusInfo extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final StatusInfo defaultInstance;
    /**
     * Empty string rather than null, so fresh and default instances start with a non-null message.
     */
    public String message = "";
    public boolean flag;
    public int code;

    private StatusInfo() {
    }

    // Runtime hook: returns the init flag, schema info, new instances, the builder or the parser by operation.
    @Override
    protected final Object a(int op, Object arg) {
        int caseIndex = op - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            if (caseIndex != 6) {
                                // Op 2 and unknown ops end here; arg is not looked at.
                                return null;
                            }
                            // Double-checked locking on the volatile field keeps the parser to a
                            // single be_2.
                            di_2 parser = StatusInfo.parser;
                            if (parser == null) {
                                synchronized (StatusInfo.class) {
                                    parser = StatusInfo.parser;
                                    if (parser == null) {
                                        parser = new be_2(StatusInfo.defaultInstance);
                                        StatusInfo.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return StatusInfo.defaultInstance;
                    }
                    LocationBuilder builder = new LocationBuilder();
                    return builder;
                }
                StatusInfo statusInfo = new StatusInfo();
                return statusInfo;
            }
            // Three entries, none of them a class reference; rebuilt on each call.
            Object[] objects = new Object[]{"", "", ""};
            StatusInfo defaultInstance = StatusInfo.defaultInstance;
            return new dm_2(defaultInstance,
                    "", objects);
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        // defaultInstance is assigned before bk_2.E is called, so anything that call reaches sees
        // it non-null.
        StatusInfo statusInfo = new StatusInfo();
        defaultInstance = statusInfo;
        bk_2.E(StatusInfo.class, defaultInstance);
    }
}
