/*
 * Declares a lite protobuf message with no fields; its only state is a registered default instance
 * and a parser built on first request. dynamicMethod maps the runtime's numbered requests to that
 * instance, new instances, a DefaultsBuilder, a schema description with no entries, or the parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

// This does not have any data fields.
public final class Defaults extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Defaults DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        // The chained assignment sets DEFAULT_INSTANCE and the local variable to the same object,
        // so registration uses the exact instance that DefaultsBuilder is seeded with.
        final Defaults defaultInstance = DEFAULT_INSTANCE = new Defaults();
        GeneratedMessageLite.registerDefaultInstance(Defaults.class, defaultInstance);
    }

    private Defaults() {
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // Request 1 maps to case 0 and requests 3 to 7 map to cases 2 to 6; request 2 and any
        // other number reach default and yield null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Passes null instead of an entry array because there are no fields to describe.
                Object[] objects = null;
                final Defaults defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new Defaults();
            }
            case 4: {
                return new DefaultsBuilder();
            }
            case 5: {
                return Defaults.DEFAULT_INSTANCE;
            }
            case 6: {
                parser = Defaults.PARSER;
                // The null check is repeated under the class lock, so only one parser is stored
                // even when threads race on the first request; the volatile field makes the stored
                // parser visible to readers that skip the lock.
                if (parser == null) {
                    synchronized (Defaults.class) {
                        parser = Defaults.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(Defaults.DEFAULT_INSTANCE);
                            Defaults.PARSER = parser;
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
