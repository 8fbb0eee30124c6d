/*
 * Declares a message class with no fields of its own, whose dm_2 object is built with a null
 * array. Its a() switch returns a FourIntMessageBuilder, which wraps this class's default
 * instance, and a parser that is created once and then reused.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class EmptyMessage extends bk_2
        implements db_2 {

    public static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        EmptyMessage instance = new EmptyMessage();
        DEFAULT_INSTANCE = instance;
        E(EmptyMessage.class, instance);
    }

    private EmptyMessage() {
    }

    // Message runtime dispatch: info, new instance, builder, default instance and parser.
    @Override
    protected final Object a(int op, Object arg1) {
        return switch (op - 1) {
            case 0 -> (byte) 1;
            case 2 -> new dm_2(DEFAULT_INSTANCE, "", null);
            case 3 -> new EmptyMessage();
            case 4 -> new FourIntMessageBuilder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // Reading the volatile field once into a local keeps the common path lock-free
                // once a parser exists.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        // Reading PARSER again inside the lock stops two racing threads from each
                        // storing their own be_2, so both end up with the same parser.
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
