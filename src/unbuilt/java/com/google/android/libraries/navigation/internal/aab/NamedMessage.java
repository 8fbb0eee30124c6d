/*
 * Message type with one string field, name_, plus an int bitField0; class initialization builds
 * one default instance and registers it with MessageLite. dynamicMethod dispatches on the request
 * number minus one and returns a constant init flag, schema info with two entries, a new instance
 * or builder, the default instance, or a parser created once under a class lock.
 */
package com.google.android.libraries.navigation.internal.aab;

import com.google.android.libraries.navigation.internal.ado.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.ado.Database;
import com.google.android.libraries.navigation.internal.ado.ProtoType;
import com.google.android.libraries.navigation.internal.ado.RawMessageInfo;
import com.google.android.libraries.navigation.internal.ado.StringDefaults;

public final class NamedMessage extends MessageLite implements Database {
    public static final NamedMessage DEFAULT_INSTANCE;
    private static volatile ProtoType parser;
    private int bitField0;
    public String name_;

    static {
        NamedMessage namedMessage = new NamedMessage();
        DEFAULT_INSTANCE = namedMessage;
        MessageLite.registerDefaultInstance(NamedMessage.class, namedMessage);
    }

    private NamedMessage() {
        StringDefaults stringDefaults = StringDefaults.EMPTY;
        // Starting name_ as an empty string keeps it non-null in every instance, including the
        // default.
        this.name_ = "";
    }

    @Override // com.google.android.libraries.navigation.internal.ado.MessageLite
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                NamedMessage namedMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(namedMessage, "", objArr);
            case 3:
                return new NamedMessage();
            case 4:
                return new NamedMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType protoType = parser;
                // The first check skips locking once the parser exists. The second check, inside
                // the lock, stops two threads that both saw null from each creating a parser.
                if (protoType == null) {
                    synchronized (NamedMessage.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
