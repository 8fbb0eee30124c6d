/*
 * Represents a lite protobuf message with no fields, typed to use PolicyBuilder as its builder.
 * One default instance is created and registered on class load, and dynamicMethod serves runtime
 * requests for that default, new instances, builders, a schema and a shared parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Empty extends GeneratedMessageLite<Empty, PolicyBuilder> implements MessageLiteOrBuilder {
    public static final Empty defaultInstance;
    private static volatile Parser parser;

    static {
        Empty empty = new Empty();
        defaultInstance = empty;
        registerDefaultInstance(Empty.class, empty);
    }

    private Empty() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // The schema gets a null object table; the class declares no fields to pair with
                // entries.
                Object[] objs = null;
                return new RawMessageInfo(defaultInstance, "", objs);

            case 3:
                return new Empty();

            case 4:
                return new PolicyBuilder();

            case 5:
                return defaultInstance;

            case 6:
                // The volatile parser is read once; a non-null value returns at once without
                // taking the lock, and the null case is rechecked inside it so only one parser is
                // stored.
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                synchronized (Empty.class) {
                    p = parser;
                    if (p == null) {
                        p = new DefaultInstanceBasedParser(defaultInstance);
                        parser = p;
                    }
                }
                return p;

            case 7:
                return null;

            default:
        }

        return null;
    }
}
