/*
 * Carries six public, writable fields (four doubles, an int and a boolean), all zero or false at
 * construction. Its a() switch hands out the shared default instance, new empty instances, a
 * TargetMessageBuilder over that default, and one parser that is created on the first request and
 * reused afterwards.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class CoordinateMessage extends bk_2
        implements db_2 {

    public static final CoordinateMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        CoordinateMessage instance = new CoordinateMessage();
        DEFAULT_INSTANCE = instance;
        // DEFAULT_INSTANCE is assigned before E is called, so any code reached from E already sees
        // a non-null default.
        E(CoordinateMessage.class, instance);
    }

    private CoordinateMessage() {
    }

    public double latitude;

    public double longitude;

    public double altitude;

    public double heading;

    public int flagsValue;

    public boolean valid;

    // Message runtime dispatch: info, new instance, builder, default instance and parser.
    @Override
    protected final Object a(int op, Object arg1) {
        // Subtracting one maps op 1 to case 0 and op 7 to case 6; op 2, op 0 and op 8 match no
        // case and return null.
        return switch (op - 1) {
            case 0 -> (byte) 1;
            case 2 -> new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3 -> new CoordinateMessage();
            case 4 -> new TargetMessageBuilder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (CoordinateMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> null;
        };
    }

}
