/*
 * Defines a protobuf-lite message whose only logic is the dispatch method a. Given an ordinal, a
 * returns the registered default instance, a new instance, a ProtoMessage08Builder, schema info,
 * the lazily built parser or the cached initialization byte. The static initializer creates and
 * registers the default instance first.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class ProtoMessage08 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built at most once, lazily, inside a. It is volatile so that a thread which reads it as
     * non-null also sees a fully constructed parser.
     */
    private static volatile Parser PARSER;
    public static final ProtoMessage08 defaultInstance;
    private int bitField0_;
    /**
     * Holds 2 after construction. The default branch of a sets it to 1 or 0, and ordinal 1 returns
     * it.
     */
    private byte memoizedIsInitialized;
    private HeaderMessage nestedMessage_;
    private RequestMessage subMessage_;

    private ProtoMessage08() {
        this.memoizedIsInitialized = (byte)2;
    }

    static {
        defaultInstance = new ProtoMessage08();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage08.class, defaultInstance);
    }

    // Answers the message runtime's requests, selected by ordinal.
    @Override
    protected final Object a(final int n, final Object o) {
        // Ordinals shift down by one, so n = 7 reaches case 6 and returns the parser, while n = 2
        // becomes 1 and matches no case.
        switch (n - 1) {
            default: {
                // Taken for n = 2 and for any n outside 1 to 7. It stores 1 when o is non-null, 0
                // when o is null, and returns null.
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 5: {
                return ProtoMessage08.defaultInstance;
            }
            case 4: {
                return new ProtoMessage08Builder();
            }
            case 3: {
                return new ProtoMessage08();
            }
            case 2: {
                return new RawMessageInfo(ProtoMessage08.defaultInstance, "", new Object[] { "", "", "" });
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Parser parser;
                if ((parser = ProtoMessage08.PARSER) == null) {
                    synchronized (ProtoMessage08.class) {
                        // Rechecking under the class lock stops two racing threads from each
                        // installing their own parser.
                        if ((parser = ProtoMessage08.PARSER) == null) {
                            ProtoMessage08.PARSER = (parser = new DefaultInstanceBasedParser(ProtoMessage08.defaultInstance));
                        }
                    }
                }
                return parser;
            }
        }
    }
}
