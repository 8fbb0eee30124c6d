/*
 * Holds two bs_2 fields, segment and subspan, and overrides the operation call a(int, Object). By
 * code it returns a fixed byte, null for code 2 and unknown codes, a new dm_2 built from
 * DEFAULT_INSTANCE and a field array, a new blank instance, a SpanBuilder, DEFAULT_INSTANCE, or a
 * be_2 built once.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SpanOptions extends bk_2 implements db_2 {
    public static final SpanOptions DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public bs_2 segment;
    /**
     * The chained assignment sets segment to bl_2.a from inside subspan's initializer, so both
     * fields start as the same object; reassigning one later leaves the other unchanged.
     */
    public bs_2 subspan = segment = bl_2.a;

    static {
        SpanOptions spanOptions = new SpanOptions();
        DEFAULT_INSTANCE = spanOptions;
        bk_2.E(SpanOptions.class, spanOptions);
    }

    private SpanOptions() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        switch (i - 1) {
            case 0:
                // The byte is fixed at 1, and code 2 just returns null because no memoized byte
                // exists here.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objArr = new Object[]{"", ""};
                SpanOptions spanOptions = DEFAULT_INSTANCE;
                return new dm_2(spanOptions, "", objArr);
            case 3:
                return new SpanOptions();
            case 4:
                return new SpanBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // The inner re-check of parser stops two threads that both saw null from each
                    // storing a different be_2.
                    synchronized (SpanOptions.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                    return protoType;
                }
                return protoType2;
        }
    }
}
