/*
 * Defines a message holding flags, a version and a nested ConfigMessage, with one default instance
 * created and registered when the class loads. Its dispatch method uses the same operation
 * numbering as ConfigMessage's and returns an ItemBuilder for builder requests.
 */
package com.google.android.libraries.navigation.internal.messages9;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.MessageSchemaInfo;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

public final class ItemMessage extends MessageLite implements Database {
    private static volatile ProtoType PARSER;
    public static final ItemMessage DEFAULT_INSTANCE;
    public int flags;
    public int version;
    /**
     * Stays null until assigned, because the private constructor leaves it unset, including on the
     * default instance.
     */
    public ConfigMessage config;

    static {
        DEFAULT_INSTANCE = new ItemMessage();
        registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    private ItemMessage() {
    }

    // Handles the generated-message operation selected by dispatchType.
    @Override
    protected final Object dynamicMethod(int dispatchType, Object arg) {
        // dispatchType 1 yields case 0; a dispatchType of 2, 0 or below, or 8 and up reaches
        // default and returns null.
        switch(dispatchType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemMessage();
            case 4:
                return new ItemBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parserProto2 = PARSER;
                if (parserProto2 == null) {
                    synchronized (ItemMessage.class) {
                        // Read again under the class lock so that two threads racing past the
                        // first null check create only one parser.
                        parserProto2 = PARSER;
                        if (parserProto2 == null) {
                            parserProto2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parserProto2;
                        }
                    }
                }
                return parserProto2;
            default:
                return null;
        }
    }
}
