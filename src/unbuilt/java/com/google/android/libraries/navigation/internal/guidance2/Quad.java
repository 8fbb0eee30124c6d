/*
 * Lite protobuf message holding four integers named north, east, south and west, with every
 * generated operation reached through dynamicMethod. Step's message info lists Quad.class, which
 * ties this type to Step's schema.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Quad extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Quad DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public int north;
    public int east;
    public int south;
    public int west;

    private Quad() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // Method values 1 and 3 through 7 have cases, and each case returns a different kind of
        // object (a Byte, a RawMessageInfo, a new Quad, a QuadBuilder, the default instance or a
        // Parser), so callers must cast according to the method they asked for.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Method 4 returns a new Quad with all four sides zero, separate from the shared
                // default instance.
                return new Quad();
            case 4:
                return new QuadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser defaultProtoType = PARSER;
                if (defaultProtoType == null) {
                    synchronized (Quad.class) {
                        defaultProtoType = PARSER;
                        if (null == defaultProtoType) {
                            defaultProtoType = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultProtoType;
                        }
                    }
                }
                // Once PARSER is set it is never cleared, so every later call returns this same
                // parser without taking the lock.
                return defaultProtoType;
        }
    }

    static {
        Quad defaultInstance = new Quad();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Quad.class, defaultInstance);
    }
}
