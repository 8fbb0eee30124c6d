/*
 * Defines a lite protobuf message with four int fields and a long field, plus one shared default
 * instance and a parser created on first request. The static block builds and registers the
 * default instance before any other code can reach it. dynamicMethod answers the runtime's
 * numbered requests with that instance, a fresh mutable instance, a CounterSettingsBuilder, a
 * schema description or the parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class CounterSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {

    // Fields for CounterSettings.
    public int primaryCount;
    public int secondaryCount;
    public int tertiaryCount;
    public int quaternaryCount;
    public long lastUpdated;
    private int memoizedHashCode;

    public static final CounterSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        // Registering the instance lets the shared runtime look it up by class, and the parser
        // made in request 7 also starts from this same object.
        final CounterSettings defaultInstance = new CounterSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CounterSettings.class, defaultInstance);
    }

    private CounterSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // Subtracting one maps request 1 to case 0, request 3 to case 2 and request 7 to case 6;
        // request 2, and any number outside 1 to 7, falls through to default and returns null.
        switch (method - 1) {
            case 0: {
                // Always answers 1, so the message reports itself as initialized without checking
                // any field.
                return (byte) 1;
            }
            case 2: {
                // A new six-entry array is built on each call and handed to RawMessageInfo
                // together with the default instance.
                Object[] objects = {"", "", "", "", "", ""};
                final CounterSettings defaultInstance = CounterSettings.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                // Each call returns a separate mutable object, so writes to it never touch the
                // shared DEFAULT_INSTANCE.
                return new CounterSettings();
            }
            case 4: {
                return new CounterSettingsBuilder();
            }
            case 5: {
                return CounterSettings.DEFAULT_INSTANCE;
            }
            case 6: {
                parser = CounterSettings.PARSER;
                // This is double-checked locking: the unlocked read skips the lock once a parser
                // exists, the re-read inside the lock stops two racing threads from each storing a
                // parser, and the volatile field publishes it fully built.
                if (parser == null) {
                    synchronized (CounterSettings.class) {
                        parser = CounterSettings.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(CounterSettings.DEFAULT_INSTANCE);
                            CounterSettings.PARSER = parser;
                        }
                    }
                }
                // Breaks rather than returns, so the shared return below hands back the parser.
                break;
            }
            default: {
                return null;
            }
        }
        return parser;
    }
}
