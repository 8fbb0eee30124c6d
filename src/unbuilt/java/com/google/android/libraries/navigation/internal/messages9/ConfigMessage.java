/*
 * Defines a message with a timestamp, a level, two flags and a mode, plus one shared default
 * instance registered when the class loads. Its dispatch method hands out, by operation number, a
 * one-byte marker, a schema description, fresh instances, a ConfigBuilder, the default instance or
 * a parser created on first request.
 */
package com.google.android.libraries.navigation.internal.messages9;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.MessageSchemaInfo;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

public final class ConfigMessage extends MessageLite implements Database {
    /**
     * Created on first request in dynamicMethod; volatile so a thread that sees it non-null also
     * sees a fully built parser.
     */
    private static volatile ProtoType PARSER;
    public static final ConfigMessage DEFAULT_INSTANCE;
    public long timestamp;
    public int level;
    public boolean enabled;
    public boolean active;
    public int mode;

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    private ConfigMessage() {
    }

    // Handles the generated-message operation selected by dispatchType.
    @Override
    protected final Object dynamicMethod(int dispatchType, Object arg) {
        // Cases are offset by one, so dispatchType 1 maps to case 0; dispatchType 2 (case 1),
        // anything below 1 and anything above 7 fall to default and return null.
        switch(dispatchType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ProtoEnumVerifier.INSTANCE, "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parserProto2 = PARSER;
                if (parserProto2 == null) {
                    synchronized (ConfigMessage.class) {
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
