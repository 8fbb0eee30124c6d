/*
 * Lite protobuf message with an integer kindValue, an Object-typed kind, a nested Range and a bit
 * field, whose generated operations go through dynamicMethod. Its message info names SpanOptions
 * and Quad as message classes. It hands out StepBuilder2 builders and a lazily created shared
 * parser.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Step extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Step DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public int kindValue;
    public int bitField0;
    /**
     * kind is typed Object, so whoever reads it has to cast its content.
     */
    public Object kind;
    public Range range;

    private Step() {
        // kindValue is set to 0 explicitly, so a new Step, including the default instance, starts
        // with kindValue 0 and with kind and range null.
        this.kindValue = 0;
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                // Method 1 always returns the byte 1, because Step keeps no memoized flag, unlike
                // RouteAlert and RouteNotice.
                return Byte.valueOf((byte) 1);
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        SpanOptions.class,
                        "",
                        Quad.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Step();
            case 4:
                // Method 5 returns a StepBuilder2, the builder for this type.
                return new StepBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser defaultProtoType = PARSER;
                if (defaultProtoType == null) {
                    synchronized (Step.class) {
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
        Step defaultInstance = new Step();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Step.class, defaultInstance);
    }
}
