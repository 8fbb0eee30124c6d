/*
 * Message type holding a ProtoList field, entries, that starts as ProtoList.EMPTY, and whose
 * schema info also points at the extension descriptor in NestedExtensionHolder. The default
 * instance is created in a field initializer and registered by the static block after it.
 * dynamicMethod serves MessageLite's numbered requests for the init flag, schema, new instances,
 * builders, the default and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aab;

import com.google.android.libraries.navigation.internal.ado.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.ado.ProtoList;
import com.google.android.libraries.navigation.internal.ado.Database;
import com.google.android.libraries.navigation.internal.ado.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.ado.ProtoType;
import com.google.android.libraries.navigation.internal.ado.RawMessageInfo;

public final class CompoundMessage extends MessageLite implements Database {
    /**
     * Declared above the static block so it is already set when registerDefaultInstance runs,
     * because Java runs static initializers in text order.
     */
    public static final CompoundMessage DEFAULT_INSTANCE = new CompoundMessage();
    private ProtoList entries = ProtoList.EMPTY;

    static {
        MessageLite.registerDefaultInstance(CompoundMessage.class, DEFAULT_INSTANCE);
    }

    private CompoundMessage() {
        ExtensionRegistry extensionRegistry = ExtensionRegistry.EMPTY;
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
                // Reading NestedExtensionHolder.extension initializes that holder class, whose own
                // initializer reads NestedMessage.DEFAULT_INSTANCE.
                Object[] objArr = {"", NestedExtensionHolder.extension};
                CompoundMessage compoundMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(compoundMessage, "", objArr);
            case 3:
                return new CompoundMessage();
            case 4:
                return new CompoundMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType protoType = parser;
                if (protoType == null) {
                    synchronized (CompoundMessage.class) {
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

    /**
     * It has no initializer, so placing it after dynamicMethod changes nothing: it stays null
     * until the first case 6 request.
     */
    private static volatile ProtoType parser;
}
