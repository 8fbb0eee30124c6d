/*
 * Holds four public int values and one private int, all zero at construction. The a() switch
 * returns the shared default instance, new instances, a fresh ap_2 for op 5, and one parser that
 * is built on the first request and then reused.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.messages4.ap_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class FourIntMessage extends bk_2
        implements db_2 {

    public static final FourIntMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        FourIntMessage instance = new FourIntMessage();
        DEFAULT_INSTANCE = instance;
        // E receives the instance only after DEFAULT_INSTANCE points to it, so that field is never
        // null while E runs.
        E(FourIntMessage.class, instance);
    }

    private FourIntMessage() {
    }

    public int firstValue;

    public int secondValue;

    public int thirdValue;

    public int fourthValue;

    private int fieldBits;

    // Message runtime dispatch: info, new instance, builder, default instance and parser.
    @Override
    protected final Object a(int op, Object arg1) {
        // For example, op 6 becomes case 5 and returns the shared default, while op 4 becomes case
        // 3 and returns a brand-new instance.
        return switch (op - 1) {
            case 0 -> (byte) 1;
            case 2 -> new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3 -> new FourIntMessage();
            case 4 -> new ap_2();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FourIntMessage.class) {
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
