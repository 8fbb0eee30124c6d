/*
 * Envelope is a protobuf-lite style message that nests a Header and a Config with a count.
 * dynamicMethod serves the runtime's operations by mode: an initialized marker, message info, new
 * instances, an EnvelopeBuilder, the registered default, and a parser built once and then shared.
 * The default instance is registered in the static block before any parser is requested.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Envelope extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Default Envelope instance, provided as a constant.
     */
    public static final Envelope DEFAULT_INSTANCE = new Envelope();
    /**
     * Unlike Config's reference fields, header and config start as null and are not replaced by
     * defaults in the constructor.
     */
    public Header header;

    /**
     * Built on first request in the parser case and reused afterwards; volatile publishes it to
     * other threads.
     */
    private static volatile Parser PARSER;
    public Config config;
    public int count;

    static {
        GeneratedMessageLite.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
    }

    private Envelope() {
    }

    @Override
    protected final Object dynamicMethod(final int mode, final Object arg0) {
        // Mode minus one selects the case: mode 4 gives a new Envelope, mode 5 a new
        // EnvelopeBuilder.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Envelope();
            case 4:
                return new EnvelopeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = Envelope.PARSER;
                if (parser == null) {
                    // Re-reading under the class lock ensures only the first thread to get here
                    // creates the parser.
                    synchronized (Envelope.class) {
                        parser = Envelope.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Envelope.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
