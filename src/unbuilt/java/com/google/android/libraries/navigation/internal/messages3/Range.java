/*
 * Describes a Range as a lite protobuf message with index bounds, value bounds, a step and an
 * inclusive flag. Loading the class creates and registers one default; dynamicMethod returns it,
 * new Ranges, RangeBuilder objects, a parser built once, or a schema over that default.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Range extends GeneratedMessageLite<Range, RangeBuilder> implements MessageLiteOrBuilder {
    public static final Range defaultInstance;
    private static volatile Parser parser;
    public int endIndex;
    public boolean inclusive;
    public int maxValue;
    public int minValue;
    public int startIndex;
    public int step;

    static {
        Range range = new Range();
        defaultInstance = range;
        registerDefaultInstance(Range.class, range);
    }

    private Range() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // StatusVerifier sits among the entries so that numbers with no nonzero Status
                // mapping fail its range check during parsing.
                Object[] objs = new Object[]{
                    "", "", "", "", "", StatusVerifier.instance, "",
                };
                return new RawMessageInfo(defaultInstance, "", objs);

            case 3:
                return new Range();

            case 4:
                return new RangeBuilder();

            case 5:
                return defaultInstance;

            case 6:
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                // The class lock plus a second read keeps parser creation to one object even under
                // concurrent first calls.
                synchronized (Range.class) {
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
