/*
 * Holds a leg's integer legIndex_ and string label_ and overrides the operation call a(int,
 * Object). By code it returns a fixed byte, a new dm_2 built from DEFAULT_INSTANCE and a field
 * array, a new blank RouteLeg, a RouteLegBuilder, DEFAULT_INSTANCE itself, or a be_2 that is
 * created once, kept in the static parser field and then reused.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteLeg extends bk_2 implements db_2 {
    public static final RouteLeg DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int legIndex_;
    public String label_;

    static {
        RouteLeg routeLeg = new RouteLeg();
        DEFAULT_INSTANCE = routeLeg;
        bk_2.E(RouteLeg.class, routeLeg);
    }

    private RouteLeg() {
        dl_2 emptyList = dl_2.a;
        // label_ starts empty rather than null, and legIndex_ keeps the int default 0, the same
        // values DEFAULT_INSTANCE holds.
        this.label_ = "";
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        // Codes shift down by one: i = 1 hits case 0, i = 4 hits case 3 and returns a new
        // RouteLeg, and i = 2 or any code outside 1 to 7 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objArr = new Object[]{"", ""};
                RouteLeg routeLeg = DEFAULT_INSTANCE;
                return new dm_2(routeLeg, "", objArr);
            case 3:
                return new RouteLeg();
            case 4:
                return new RouteLegBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // Reading parser again under the class lock means two racing threads still
                    // create only one be_2; the volatile field makes the finished object visible
                    // to threads that take the unlocked path.
                    synchronized (RouteLeg.class) {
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
