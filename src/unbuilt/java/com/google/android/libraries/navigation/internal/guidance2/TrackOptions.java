/*
 * Holds an int index, three strings title, subtitle and summary, and a boolean enabled, and
 * overrides the operation call a(int, Object). By code it returns a fixed byte, null for code 2
 * and unknown codes, a new dm_2 built from DEFAULT_INSTANCE and a field array, a new blank
 * instance, a TrackBuilder, DEFAULT_INSTANCE, or a be_2 cached in parser.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TrackOptions extends bk_2 implements db_2 {
    public static final TrackOptions DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int index;
    /**
     * The three strings start empty rather than null; index starts at 0 and enabled at false.
     */
    public String title = "";
    public String subtitle = "";
    public String summary = "";
    public boolean enabled;

    static {
        TrackOptions trackOptions = new TrackOptions();
        DEFAULT_INSTANCE = trackOptions;
        bk_2.E(TrackOptions.class, trackOptions);
    }

    private TrackOptions() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        // Shifted by one: code 7 reaches case 6 and returns the cached be_2, while code 8 or 0
        // falls to default and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objArr = new Object[]{"", "", "", "", ""};
                TrackOptions trackOptions = DEFAULT_INSTANCE;
                return new dm_2(trackOptions, "", objArr);
            case 3:
                return new TrackOptions();
            case 4:
                return new TrackBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // The second read of parser inside the lock lets only the first thread build
                    // the be_2 that every later call returns.
                    synchronized (TrackOptions.class) {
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
