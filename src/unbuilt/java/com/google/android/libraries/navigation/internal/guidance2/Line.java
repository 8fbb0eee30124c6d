/*
 * Lite protobuf message holding a closed flag and a bit field, with every generated operation
 * reached through dynamicMethod by an integer selector. A static block builds and registers the
 * shared default instance, and the builder, the parser and the default-instance case of
 * dynamicMethod all reuse that one object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Line extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Line DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private int bitField0;
    public boolean isClosed;

    private Line() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // The selector is shifted down by one, so method 1 hits case 0 and method 7 hits case 6;
        // method 2 and any value outside 1 to 7 fall to default and return null.
        switch (method - 1) {
            case 0:
                // Method 1 always answers the constant byte 1, because this message keeps no
                // stored initialization flag.
                return Byte.valueOf((byte) 1);
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Line();
            case 4:
                return new LineBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser defaultProtoType = PARSER;
                if (defaultProtoType == null) {
                    synchronized (Line.class) {
                        defaultProtoType = PARSER;
                        if (null == defaultProtoType) {
                            defaultProtoType = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultProtoType;
                        }
                    }
                }
                return defaultProtoType;
        }
    }

    static {
        Line defaultInstance = new Line();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Line.class, defaultInstance);
    }
}
