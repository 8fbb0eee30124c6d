/*
 * Defines a message with a long timestamp_ and a private int state_, a default instance registered
 * through bk_2.E at class load, and a dispatch method a. TimingBuilder starts from the default
 * instance. The parser is built on first request and reused afterwards.
 */
package com.google.android.libraries.navigation.internal.timing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Timing extends bk_2 implements db_2 {
    public static final Timing defaultInstance;
    public long timestamp_;
    private int state_;
    private static volatile di_2 parser_;

    static {
        Timing timing = new Timing();
        defaultInstance = timing;
        // Runs after defaultInstance is assigned, so that field is already set while bk_2.E runs.
        bk_2.E(Timing.class, timing);
    }

    private Timing() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Requests are offset by one: i = 4 returns a new Timing and i = 7 the parser; i = 2 and
        // out-of-range values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new Timing();
            case 4:
                return new TimingBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on Timing.class; the volatile field makes the one be_2
                // visible to all threads.
                di_2 protoType = parser_;
                if (protoType == null) {
                    synchronized (Timing.class) {
                        protoType = parser_;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser_ = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}
