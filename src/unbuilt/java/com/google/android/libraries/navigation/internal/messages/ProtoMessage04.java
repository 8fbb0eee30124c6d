/*
 * Defines a protobuf-lite message whose only logic is the dispatch method a. Given an ordinal, a
 * returns the registered default instance, a new instance, a builder, schema info, the lazily
 * built parser or the cached initialization byte. The builder it hands out is a Payload1Builder
 * rather than a class named after this message.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class ProtoMessage04 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built at most once, lazily, inside a. It is volatile so that a thread which reads it as
     * non-null also sees a fully constructed parser.
     */
    private static volatile Parser PARSER;
    public static final ProtoMessage04 defaultInstance;
    private int bitField0_;
    /**
     * Holds 2 after construction. The default branch of a sets it to 1 or 0, and ordinal 1 returns
     * it.
     */
    private byte memoizedIsInitialized;
    private RequestMessage subMessage_;
    private HeaderMessage nestedMessage_;
    
    private ProtoMessage04() {
        this.memoizedIsInitialized = (byte)2;
        // Only reads the empty byte string; the value is not used.
        ByteString empty = ByteString.EMPTY;
    }
    
    static {
        defaultInstance = new ProtoMessage04();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage04.class, defaultInstance);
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
                return ProtoMessage04.defaultInstance;
            }
            case 4: {
                return new Payload1Builder();
            }
            case 3: {
                return new ProtoMessage04();
            }
            case 2: {
                return new RawMessageInfo(ProtoMessage04.defaultInstance, "", new Object[] { "", "", "" });
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Parser parser;
                if ((parser = ProtoMessage04.PARSER) == null) {
                    synchronized (ProtoMessage04.class) {
                        // Rechecking under the class lock stops two racing threads from each
                        // installing their own parser.
                        if ((parser = ProtoMessage04.PARSER) == null) {
                            ProtoMessage04.PARSER = (parser = new DefaultInstanceBasedParser(ProtoMessage04.defaultInstance));
                        }
                    }
                }
                return parser;
            }
        }
    }
}
