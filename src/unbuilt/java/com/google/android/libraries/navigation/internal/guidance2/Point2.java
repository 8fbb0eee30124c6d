/*
 * Lite protobuf message with three integer fields x, y and z, whose generated operations are all
 * reached through dynamicMethod. PointBuilder and the lazily created parser both take
 * DEFAULT_INSTANCE as their prototype, and reading that field runs the static initializer first.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Point2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Point2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public int x;
    public int y;
    public int z;

    private Point2() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        ""};
                // Method 3 wraps the default instance, an info string and a three-entry object
                // array in a new RawMessageInfo on every call; nothing here is cached.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Point2();
            case 4:
                return new PointBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser defaultProtoType = PARSER;
                if (defaultProtoType == null) {
                    synchronized (Point2.class) {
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
        Point2 defaultInstance = new Point2();
        DEFAULT_INSTANCE = defaultInstance;
        // The same object stored in DEFAULT_INSTANCE is registered under Point2.class, so the
        // registry and the field share one instance.
        registerDefaultInstance(Point2.class, defaultInstance);
    }
}
