/*
 * Protobuf lite message with one repeated field, items. A static block creates the shared default
 * instance and registers it with GeneratedMessageLite when the class loads. The dispatch method
 * then returns, by request code, that instance, new messages, a new builder, schema info or a
 * parser that is created once on demand.
 */
package com.google.android.libraries.navigation.internal.proto3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class SettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * volatile ensures that the double-checked creation in a publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser parser;
    public ProtobufList items;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    private SettingsMessage() {
        // Every new instance starts with the shared empty list, not a list of its own.
        items = ProtobufArrayList.EMPTY_LIST;
    }

    // Answers the generated-code operation selected by the ordinal in i.
    @Override // com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite
    protected final Object a(int i, Object obj) {
        // Codes are one-based: i = 1 returns the byte 1, 3 the schema info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser. i = 2 and any unknown code return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {""};
                SettingsMessage settingsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(settingsMessage, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new DefaultMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once without the lock, then read again under the
                // class lock, so racing callers still create only one parser.
                Parser protoType = parser;
                if (protoType == null) {
                    synchronized (SettingsMessage.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
