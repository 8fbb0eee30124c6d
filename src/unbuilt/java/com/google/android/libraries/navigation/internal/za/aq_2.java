/*
 * A bk_2 subclass whose fields hold ints, a float, two ae values, an ag_2 value and a cb_2 field
 * l, with one shared instance a. a(int, Object) answers the same request codes as the other za
 * classes, creating aq_2 or an_2 objects for codes 4 and 5.
 */
package com.google.android.libraries.navigation.internal.za;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.routing.bt_2;

public final class aq_2 extends bk_2 implements db_2 {
    public static final aq_2 a;
    private static volatile di_2 m;
    public int b;
    public int c;
    public int d;
    public int e;
    public ae f;
    public ae g;
    public ag_2 h;
    public float i;
    public int j;
    public int k;
    /**
     * Each new instance, the shared a included, starts with l set to dl_2.a rather than null.
     */
    public cb_2 l = dl_2.a;

    private aq_2() {
    }

    // Dispatches on the operation code passed by the base class.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Among the entries, bt_2.a appears three times and al_2.a once; al_2.a accepts an
                // int only when am_2.a maps it to a nonzero value.
                return new dm_2(a, "", new Object[]{"", "", bt_2.a, "", bt_2.a, "", bt_2.a, "", "", "", "", "", al_2.a, "", ""});
            case 3:
                return new aq_2();
            case 4:
                return new an_2();
            case 5:
                return a;
            case 6:
                di_2 parser = m;
                if (parser == null) {
                    synchronized (aq_2.class) {
                        parser = m;
                        if (parser == null) {
                            parser = new be_2(a);
                            m = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        aq_2 instance = new aq_2();
        a = instance;
        bk_2.E(aq_2.class, instance);
    }
}
