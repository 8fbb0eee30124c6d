/*
 * Lite protobuf message holding start and end indices and a minimum and maximum in metres, whose
 * generated operations run through dynamicMethod. Its message info includes IntVerifier2.INSTANCE
 * three times alongside the other entries, so the runtime receives that verifier together with the
 * field data.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.common.IntVerifier2;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Range extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Range DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public int startIndex;
    public int endIndex;
    public int minMeters;
    public int maxMeters;

    private Range() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            default:
                return null;
            case 2:
                // Each call builds a new array and a new RawMessageInfo; the three IntVerifier2
                // entries are the one shared singleton, not separate verifiers.
                Object[] objects = new Object[]{
                        "",
                        "",
                        IntVerifier2.INSTANCE,
                        "",
                        IntVerifier2.INSTANCE,
                        "",
                        IntVerifier2.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Method 4 gives a fresh Range whose four ints all start at zero.
                return new Range();
            case 4:
                return new RangeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser defaultProtoType = PARSER;
                // Only a caller that finds PARSER null takes the lock; the re-read inside keeps a
                // thread that waited on the lock from replacing a parser that another thread
                // already stored.
                if (defaultProtoType == null) {
                    synchronized (Range.class) {
                        defaultProtoType = PARSER;
                        if (null == defaultProtoType) {
                            defaultProtoType = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultProtoType;
                        }
                    }
                }
                return defaultProtoType;
        }
    }

    static {
        Range defaultInstance = new Range();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Range.class, defaultInstance);
    }
}
