/*
 * Message type whose default instance, built in the static initializer and passed with the class
 * to bk_2.E, serves the dispatch method, the aa_2 builder and one lazily created be_2 kept in d.
 */
package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/** Generated message type from the protocol buffer */
public final class ad_2 extends bk_2
        implements db_2 {
    public bs_2 c;

    /**
     * c starts as bl_2.a rather than null, so code that reads c on a new or default instance gets
     * bl_2.a.
     */
    private ad_2() {
        this.c = bl_2.a;
    }

    @Override
    protected final Object a(int what, Object arg1) {
        // Code 3 builds the dm_2 from the default instance with a three-entry array; 4 and 5 make
        // a new ad_2 and aa_2; 6 returns a; 7 returns the cached be_2; 1 gives Byte 1; other codes
        // give null.
        switch (what) {
            case 1 -> {
                return (byte) 1;
            }
            case 3 -> {
                Object[] objects = new Object[]{"", "", ""};
                String info = "";
                return new dm_2(ad_2.a, info, objects);
            }
            case 4 -> {
                return new ad_2();
            }
            case 5 -> {
                return new aa_2();
            }
            case 6 -> {
                return ad_2.a;
            }
            case 7 -> {
                di_2 p = ad_2.d;
                if (p == null) {
                    synchronized (ad_2.class) {
                        p = ad_2.d;
                        if (p == null) {
                            p = new be_2(ad_2.a);
                            ad_2.d = p;
                        }
                    }
                }
                return p;
            }
        }
        return null;
    }

    public static final ad_2 a;
    public int b;
    private ac_2 e;
    private static volatile di_2 d;

    static {
        ad_2 instance = new ad_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ad_2.class, instance);
    }
}
