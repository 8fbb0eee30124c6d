/*
 * Defines Milestone, a type on bk_2 that declares no instance fields. A shared default instance is
 * created and registered with bk_2.E when the class loads. The method a returns message info, new
 * Milestone or MilestoneBuilder objects, the default, or a lazily built parser, chosen by a method
 * code.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Milestone extends bk_2 implements db_2 {

    public static final Milestone DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        Milestone defaultInstance = new Milestone();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(Milestone.class, defaultInstance);
    }

    private Milestone() {
        dl_2 emptyByteString = dl_2.a;
    }

    // Runtime dispatch: the method code selects message info, a new instance, a builder, the default or the parser.
    @Override
    protected final Object a(int i, Object obj) {
        // The obj argument is ignored for every code. Code 1 returns the byte 1, and codes with no
        // branch return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new Milestone();
            case 4:
                return new MilestoneBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                // PARSER is checked twice, before and inside the lock, so at most one be_2 is ever
                // stored in it.
                if (protoType == null) {
                    synchronized (Milestone.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}
