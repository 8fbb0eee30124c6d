/*
 * Defines a message with three int fields and a private hash_, a default instance registered
 * through bk_2.E at class load, and a dispatch method a. Its dm_2 array carries
 * EnumVerifier.instance, which accepts only ints that Category.forNumber maps to nonzero. Builders
 * come from CountersBuilder, and NavigationState's dm_2 array names Counters.class.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Counters extends bk_2 implements db_2 {
    public static final Counters defaultInstance;
    public int first_;
    public int second_;
    public int third_;
    private int hash_;
    private static volatile di_2 parser_;

    static {
        Counters counters = new Counters();
        defaultInstance = counters;
        // The class and its default instance go to bk_2.E only after defaultInstance is set, so
        // the field is readable during that call.
        bk_2.E(Counters.class, counters);
    }

    private Counters() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // The switch uses i - 1: for example i = 4 gives a new Counters and i = 5 a new
        // CountersBuilder; i = 2 falls to default and yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", EnumVerifier.instance, "", ""});
            case 3:
                return new Counters();
            case 4:
                return new CountersBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on Counters.class makes exactly one be_2; the volatile
                // field publishes it to other threads.
                di_2 protoType = parser_;
                if (protoType == null) {
                    synchronized (Counters.class) {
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
