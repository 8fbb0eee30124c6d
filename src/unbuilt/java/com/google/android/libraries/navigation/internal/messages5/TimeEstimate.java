/*
 * Message of three int fields, seconds, trafficSeconds and typicalSeconds, that Route's descriptor
 * names by class. It follows the shared pattern of one DEFAULT_INSTANCE registered through bk_2.E
 * and a request dispatcher a.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

public final class TimeEstimate extends bk_2 implements db_2 {
    public static final TimeEstimate DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int seconds;
    public int trafficSeconds;
    public int typicalSeconds;
    private int memoizedFlags;

    static {
        bk_2.E(TimeEstimate.class, DEFAULT_INSTANCE = new TimeEstimate());
    }

    private TimeEstimate() {
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                di_2 parser;
                // Once PARSER is non-null, every later a(7, o) returns that same be_2 without
                // locking, so all callers share one parser per class.
                if ((parser = TimeEstimate.PARSER) == null) {
                    synchronized (TimeEstimate.class) {
                        if ((parser = TimeEstimate.PARSER) == null) {
                            parser = (TimeEstimate.PARSER = new be_2(TimeEstimate.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return TimeEstimate.DEFAULT_INSTANCE;
            }
            case 4: {
                return new TimeEstimateBuilder();
            }
            case 3: {
                return new TimeEstimate();
            }
            case 2: {
                return new com.google.android.libraries.navigation.internal.ado.dm_2(TimeEstimate.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            case 0: {
                // The fixed byte 1 answers a(1, o) whatever the field values, including on the
                // default instance where all three ints are 0.
                return (byte) 1;
            }
        }
    }
}
