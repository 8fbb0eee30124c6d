/*
 * Holds a count and three strings (name, label, tag) and answers the shared numbered requests
 * through a(int, Object). Unlike the classes with memoizedIsInitialized, code 1 here always
 * returns the constant byte 1, and the default branch only returns null.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TextMessage extends bk_2 implements db_2 {
    public static final TextMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int count;
    public String name;
    public String label;
    public String tag;

    static {
        TextMessage instance = new TextMessage();
        // DEFAULT_INSTANCE is assigned before bk_2.E receives it, so both refer to one object.
        DEFAULT_INSTANCE = instance;
        bk_2.E(TextMessage.class, instance);
    }

    private TextMessage() {
        // All three strings start empty, not null, on every new instance, including
        // DEFAULT_INSTANCE.
        this.name = "";
        this.label = "";
        this.tag = "";
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Example: a(4, x) lands on case 3 and returns a fresh TextMessage, a(6, x) returns
        // DEFAULT_INSTANCE, and a(9, x) returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                TextMessage defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance,
                        "",
                        objects);
            case 3:
                return new TextMessage();
            case 4:
                return new TextMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation of one shared be_2; the lock is taken only while PARSER
                // is still null.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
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
