/*
 * Keeps Stats, a lite protobuf message with count, kind and size ints and a long time in
 * milliseconds. The registered default instance, fresh Stats objects, StatsBuilder objects, a
 * schema and a cached parser are all handed out through dynamicMethod's numbered cases.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Stats extends GeneratedMessageLite<Stats, StatsBuilder> implements MessageLiteOrBuilder {
    public static final Stats defaultInstance;
    private static volatile Parser parser;
    public int count;
    public int kind;
    public int size;
    public long timeMillis;
    private int bits;

    static {
        Stats stats = new Stats();
        defaultInstance = stats;
        registerDefaultInstance(Stats.class, stats);
    }

    private Stats() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes map to case code minus one; unhandled codes, such as 2, drop out of the switch and
        // return null like case 7.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objs = new Object[]{
                    "", "", "", "", "",
                };
                return new RawMessageInfo(defaultInstance, "", objs);

            case 3:
                return new Stats();

            case 4:
                return new StatsBuilder();

            case 5:
                return defaultInstance;

            case 6:
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                // Only a caller that finds parser null takes the class lock, and it rereads the
                // field so a parser set meanwhile is reused.
                synchronized (Stats.class) {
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
