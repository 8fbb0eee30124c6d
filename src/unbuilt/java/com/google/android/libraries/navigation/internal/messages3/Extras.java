/*
 * Declares a lite protobuf message with no fields of its own, a registered shared default
 * instance, and a parser made on first request. dynamicMethod turns the runtime's numbered calls
 * into that instance, a new Extras, an ExtrasBuilder, a schema description with a null entry
 * array, or the parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Extras extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Extras DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        // Built and registered during class initialization, so every later request, including the
        // one in ExtrasBuilder's constructor, sees the same non-null instance.
        final Extras defaultInstance = DEFAULT_INSTANCE = new Extras();
        GeneratedMessageLite.registerDefaultInstance(Extras.class, defaultInstance);
    }

    private Extras() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // The shift by one maps request 1 to case 0; request 2 has no case and falls to default,
        // returning null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = null;
                final Extras defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                // Each call yields a distinct mutable object, so changes never leak into
                // DEFAULT_INSTANCE.
                return new Extras();
            }
            case 4: {
                return new ExtrasBuilder();
            }
            case 5: {
                return Extras.DEFAULT_INSTANCE;
            }
            case 6: {
                parser = Extras.PARSER;
                if (parser == null) {
                    // A second check under the class lock keeps callers racing on the first
                    // request from creating two parsers.
                    synchronized (Extras.class) {
                        parser = Extras.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(Extras.DEFAULT_INSTANCE);
                            Extras.PARSER = parser;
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
