/*
 * Declares a lite protobuf message with no fields. The static block creates and registers one
 * shared default instance. dynamicMethod answers the runtime's numbered requests with that
 * instance, a fresh instance, an EmptyMessageBuilderA, a schema description with no entries, or a
 * parser built lazily from the default instance.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

// This is not an enum, but a Lite Message
public final class EmptyMessageA extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EmptyMessageA DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        // Registering by class lets the shared runtime find this instance; EmptyMessageBuilderA
        // also reads it in its constructor.
        final EmptyMessageA defaultInstance = DEFAULT_INSTANCE = new EmptyMessageA();
        GeneratedMessageLite.registerDefaultInstance(EmptyMessageA.class, defaultInstance);
    }

    private EmptyMessageA() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // Subtracting one sends request 1 to case 0 and request 7 to case 6; request 2 has no case
        // and returns null, like any unknown number.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // No field entries exist, so null is passed instead of an array.
                Object[] objects = null;
                final EmptyMessageA defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new EmptyMessageA();
            }
            case 4: {
                return new EmptyMessageBuilderA();
            }
            case 5: {
                return EmptyMessageA.DEFAULT_INSTANCE;
            }
            case 6: {
                // The first read skips the lock, so once the parser exists later requests return
                // it without any synchronization.
                parser = EmptyMessageA.PARSER;
                if (parser == null) {
                    synchronized (EmptyMessageA.class) {
                        // Read again under the lock because another thread may have created the
                        // parser between the first check and taking the lock.
                        parser = EmptyMessageA.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(EmptyMessageA.DEFAULT_INSTANCE);
                            EmptyMessageA.PARSER = parser;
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
