/*
 * Message type with start and end fields of type Size and an int bitField0, whose default instance
 * is built and registered during class initialization. Unlike the field-less messages,
 * dynamicMethod keeps a per-instance memoized flag that case 0 reads and case 1 writes. It also
 * hands out PairBuilder builders and a parser created once under a class lock.
 */
package com.google.android.libraries.navigation.internal.aac;

import com.google.android.libraries.navigation.internal.ado.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.ado.Database;
import com.google.android.libraries.navigation.internal.ado.ProtoType;
import com.google.android.libraries.navigation.internal.ado.RawMessageInfo;

public final class RangePair extends MessageLite implements Database {
    public static final RangePair DEFAULT_INSTANCE;
    private static volatile ProtoType parser;
    private int bitField0;
    /**
     * Starts at 2 in every instance, including the default, and becomes 0 or 1 only after a case 1
     * request stores it.
     */
    private byte memoizedIsInitialized = 2;
    public Size end;
    public Size start;

    static {
        RangePair rangePair = new RangePair();
        DEFAULT_INSTANCE = rangePair;
        MessageLite.registerDefaultInstance(RangePair.class, rangePair);
    }

    private RangePair() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.MessageLite
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", ""};
                MessageLite messageLite = DEFAULT_INSTANCE;
                return new RawMessageInfo(messageLite, "", objArr);
            case 3:
                return new RangePair();
            case 4:
                return new PairBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType protoType = parser;
                if (protoType == null) {
                    synchronized (RangePair.class) {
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
                // Because default shares this branch, unknown requests also write the flag. For
                // example, i = 9 with a non-null obj sets it to 1, and i = 2 with a null obj sets
                // it to 0.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
