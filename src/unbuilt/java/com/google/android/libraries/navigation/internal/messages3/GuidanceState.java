/*
 * Declares a lite protobuf message with a boolean and two repeated lists that start as the shared
 * empty list, plus a registered default instance. Its schema description names ListState and
 * RouteOptions, so those classes must load when the runtime describes this message. dynamicMethod
 * answers numbered requests with that description, new instances, a GuidanceStateBuilder, the
 * default instance or a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class GuidanceState extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public boolean flag;
    /**
     * Starts as the shared ProtobufArrayList.EMPTY_LIST rather than a new list, so every instance
     * shares that one object until the field is reassigned.
     */
    public ProtobufList secondaryList = ProtobufArrayList.EMPTY_LIST;
    public ProtobufList primaryList = ProtobufArrayList.EMPTY_LIST;
    private int memoizedHashCode;

    public static final GuidanceState DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        final GuidanceState defaultInstance = new GuidanceState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GuidanceState.class, defaultInstance);
    }

    private GuidanceState() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // Subtracting one makes request 1 case 0 and request 7 case 6; request 2 and any
        // out-of-range number return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Unlike the plain string entries, the two class entries name the message types
                // ListState and RouteOptions, which ties this schema to them.
                Object[] objects = {"", "", ListState.class, "", "", RouteOptions.class};
                final GuidanceState defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "",
                        objects);
            }
            case 3: {
                // A fresh instance whose two list fields still point at the shared empty list.
                return new GuidanceState();
            }
            case 4: {
                return new GuidanceStateBuilder();
            }
            case 5: {
                return GuidanceState.DEFAULT_INSTANCE;
            }
            case 6: {
                parser = GuidanceState.PARSER;
                // Double-checked creation: the lock is taken only while PARSER is null, and the
                // re-read inside it stops two threads from each installing a parser.
                if (parser == null) {
                    synchronized (GuidanceState.class) {
                        parser = GuidanceState.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(GuidanceState.DEFAULT_INSTANCE);
                            GuidanceState.PARSER = parser;
                        }
                    }
                }
                break;
            }
            default: {
                return null;
            }
        }
        return parser;
    }
}
