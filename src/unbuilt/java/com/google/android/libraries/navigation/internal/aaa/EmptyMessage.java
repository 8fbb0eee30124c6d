/*
 * Message type with no fields: class initialization builds one default instance and registers it
 * with MessageLite. dynamicMethod answers the base class's numbered requests by returning that
 * instance, a fresh instance, a builder, schema info or a shared parser.
 */
package com.google.android.libraries.navigation.internal.aaa;

import com.google.android.libraries.navigation.internal.ado.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.ado.Database;
import com.google.android.libraries.navigation.internal.ado.ProtoType;
import com.google.android.libraries.navigation.internal.ado.RawMessageInfo;

public final class EmptyMessage extends MessageLite implements Database {
    public static final EmptyMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in dynamicMethod hands other threads a fully
     * built parser.
     */
    private static volatile ProtoType parser;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        MessageLite.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }

    private EmptyMessage() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.MessageLite
    protected final Object dynamicMethod(int i, Object obj) {
        // Subtracting one maps request 1 to case 0, so a request of 7 reaches case 6 and gets the
        // parser, while request 2 or any unknown number returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                EmptyMessage emptyMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(emptyMessage, "", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType protoType = parser;
                if (protoType == null) {
                    synchronized (EmptyMessage.class) {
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
