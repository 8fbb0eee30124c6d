/*
 * Message type with an int count and two long millisecond fields, startTimeMillis and
 * endTimeMillis. The default instance is created in a field initializer and registered by the
 * static block after it. dynamicMethod returns the memoized flag, schema info with three entries,
 * new instances, TimestampedPointBuilder builders, the default, or a parser built once under the
 * class lock.
 */
package com.google.android.libraries.navigation.internal.aac;

import com.google.android.libraries.navigation.internal.ado.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.ado.Database;
import com.google.android.libraries.navigation.internal.ado.ProtoType;
import com.google.android.libraries.navigation.internal.ado.RawMessageInfo;

public final class TimestampedPoint extends MessageLite implements Database {
    /**
     * Assigned before the static block runs, since static initializers execute in text order, so
     * registration never receives null.
     */
    public static final TimestampedPoint DEFAULT_INSTANCE = new TimestampedPoint();
    private byte memoizedIsInitialized = 2;
    public int count;
    public long endTimeMillis;
    public long startTimeMillis;

    static {
        MessageLite.registerDefaultInstance(TimestampedPoint.class, DEFAULT_INSTANCE);
    }

    private TimestampedPoint() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.MessageLite
    protected final Object dynamicMethod(int i, Object obj) {
        // Request 1 and any number outside 1 to 7 share the flag-writing branch, while request 7
        // returns the parser.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", ""};
                MessageLite messageLite = DEFAULT_INSTANCE;
                return new RawMessageInfo(messageLite, "", objArr);
            case 3:
                return new TimestampedPoint();
            case 4:
                return new TimestampedPointBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType protoType = parser;
                if (protoType == null) {
                    synchronized (TimestampedPoint.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            case 1:
            default:
                // Stores whether the message was given as initialized.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    /**
     * With no initializer, it stays null until the first parser request, wherever it sits in the
     * class.
     */
    private static volatile ProtoType parser;
}
