/*
 * Declares a lite protobuf message with three int fields, a registered default instance and a
 * parser built lazily. Its schema description carries RouteOptionEnumVerifier.INSTANCE, whose
 * isInRange accepts only 0 and 1 through RouteOptionEnum.forNumber. dynamicMethod returns that
 * description, new instances, a RouteOptionsBuilder, the default instance or the parser, chosen by
 * request number.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class RouteOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {

    // Fields for RouteOptions.
    public int limit;
    public int priority;
    public int mode;
    private int memoizedHashCode;

    public static final RouteOptions DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        // Created and stored before registration, so the registered object and DEFAULT_INSTANCE
        // are the same.
        final RouteOptions defaultInstance = new RouteOptions();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RouteOptions.class, defaultInstance);
    }

    private RouteOptions() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // One is subtracted so request 1 hits case 0; request 2 has no case and returns null, like
        // any unknown number.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The verifier object sits among the string entries, and swapping it changes which
                // numbers its isInRange accepts.
                Object[] objects = {"", "", RouteOptionEnumVerifier.INSTANCE, "", ""};
                final RouteOptions defaultInstance = RouteOptions.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new RouteOptions();
            }
            case 4: {
                return new RouteOptionsBuilder();
            }
            case 5: {
                return RouteOptions.DEFAULT_INSTANCE;
            }
            case 6: {
                parser = RouteOptions.PARSER;
                // Double-checked locking on the volatile PARSER: an unlocked read comes first,
                // then a locked re-read, so only one parser is ever stored.
                if (parser == null) {
                    synchronized (RouteOptions.class) {
                        parser = RouteOptions.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(RouteOptions.DEFAULT_INSTANCE);
                            RouteOptions.PARSER = parser;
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
