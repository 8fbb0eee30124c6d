/*
 * Defines Flag as a field-less lite protobuf message built with FlagBuilder. Its static block
 * creates and registers the one default instance, and dynamicMethod maps request codes, shifted
 * down by one, to that default, fresh instances, builders, a schema with no object table, and a
 * lazily made parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Flag extends GeneratedMessageLite<Flag, FlagBuilder> implements MessageLiteOrBuilder {
    public static final Flag defaultInstance;
    private static volatile Parser parser;

    static {
        Flag flag = new Flag();
        defaultInstance = flag;
        registerDefaultInstance(Flag.class, flag);
    }

    private Flag() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Returns byte 1 for every instance, so the runtime treats any Flag as
                // initialized.
                return (byte) 1;

            case 2:
                Object[] objs = null;
                return new RawMessageInfo(defaultInstance, "", objs);

            case 3:
                return new Flag();

            case 4:
                return new FlagBuilder();

            case 5:
                return defaultInstance;

            case 6:
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                // Locking on Flag.class and rereading parser stops two callers that both saw null
                // from storing different parsers.
                synchronized (Flag.class) {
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
