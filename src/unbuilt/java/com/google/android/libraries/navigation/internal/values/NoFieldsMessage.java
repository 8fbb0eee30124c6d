/*
 * A message type with no fields. Its dispatch method a(int, Object) returns the constant byte 1, a
 * dm_2 made with a null array, new instances, a NoFieldsMessageBuilder, the shared
 * DEFAULT_INSTANCE, or a lazily created PARSER.
 */
package com.google.android.libraries.navigation.internal.values;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class NoFieldsMessage extends bk_2 implements db_2 {
    public static final NoFieldsMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        // Assigning DEFAULT_INSTANCE before calling bk_2.E means E and the field refer to one
        // object.
        NoFieldsMessage instance = new NoFieldsMessage();
        DEFAULT_INSTANCE = instance;
        bk_2.E(NoFieldsMessage.class, instance);
    }

    private NoFieldsMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Codes are offset by one. Example: a(7, x) becomes case 6 and returns PARSER, while a(2,
        // x) becomes 1, has no case, and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                NoFieldsMessage defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", null);
            case 3:
                return new NoFieldsMessage();
            case 4:
                return new NoFieldsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lazy, double-checked creation lets threads that race on the first call still
                // share a single be_2.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (NoFieldsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
