/*
 * Message type with no fields, used as the message value of the extension in
 * NestedExtensionHolder. Class initialization builds and registers one default instance.
 * dynamicMethod maps MessageLite's numbered requests to a constant init flag of 1, schema info
 * with no object entries, new instances, a NestedMessageBuilder, that default instance, or a
 * parser built lazily once.
 */
package com.google.android.libraries.navigation.internal.aab;

import com.google.android.libraries.navigation.internal.ado.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.ado.Database;
import com.google.android.libraries.navigation.internal.ado.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.ado.ProtoType;
import com.google.android.libraries.navigation.internal.ado.RawMessageInfo;

public final class NestedMessage extends MessageLite implements Database {
    public static final NestedMessage DEFAULT_INSTANCE;
    private static volatile ProtoType parser;

    static {
        NestedMessage nestedMessage = new NestedMessage();
        DEFAULT_INSTANCE = nestedMessage;
        MessageLite.registerDefaultInstance(NestedMessage.class, nestedMessage);
    }

    private NestedMessage() {
        ExtensionRegistry extensionRegistry = ExtensionRegistry.EMPTY;
    }

    @Override // com.google.android.libraries.navigation.internal.ado.MessageLite
    protected final Object dynamicMethod(int i, Object obj) {
        // Request 1 lands on case 0 and request 7 on case 6. Requests 2, 0, negative numbers and
        // anything above 7 fall to default and yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                NestedMessage nestedMessage = DEFAULT_INSTANCE;
                // Passes null as the object array here, while CompoundMessage passes two entries.
                return new RawMessageInfo(nestedMessage, "", null);
            case 3:
                return new NestedMessage();
            case 4:
                return new NestedMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType protoType = parser;
                if (protoType == null) {
                    synchronized (NestedMessage.class) {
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
