/*
 * Message with an int field and a String field. The constructor sets the text to the empty string,
 * so neither a fresh instance nor the default starts with null there. The static block registers
 * the shared default. dynamicMethod serves numbered requests with a constant initialized byte, a
 * two-entry RawMessageInfo, a new instance or LabelBuilder, the default, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class Label2 extends MessageLite implements Database {
    public static final Label2 DEFAULT_INSTANCE;
    private static volatile ProtoType PARSER;
    public int number;
    public String text;

    static {
        Label2 label = new Label2();
        DEFAULT_INSTANCE = label;
        MessageLite.registerDefaultInstance(Label2.class, label);
    }

    private Label2() {
        super();
        this.text = "";
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request n selects case n−1, so request 7 reaches case 6. There the parser is first read
        // without locking and is only created under the class lock if it is still null, so at most
        // one ProtoTypeImpl is ever stored.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Label2();
            case 4:
                return new LabelBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parser = PARSER;
                if (parser == null) {
                    synchronized (Label2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoTypeImpl(DEFAULT_INSTANCE);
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
