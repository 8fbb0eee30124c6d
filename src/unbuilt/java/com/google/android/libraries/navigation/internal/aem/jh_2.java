/*
 * Keeps one static jh_2 instance a and answers numbered requests in a(int, Object). It returns the
 * byte k, a new jh_2, a new jg_2, the shared instance, or a be_2 cached in c after its first
 * construction. It extends bg_2 rather than bk_2, yet its static block still passes the class and
 * a to bk_2.E. Its dm_2 array has nine entries, one being ha_2.class, and the public list b starts
 * as dl_2.a.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nz_2;
import com.google.android.libraries.navigation.internal.acx.b_2;
import com.google.android.libraries.navigation.internal.acx.o_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class jh_2 extends bg_2 implements bh_2 {
    public static final jh_2 a;
    private static volatile di_2 c;
    private int d;
    private int e;
    private b_2 f;
    private ih_2 g;
    private o_2 h;
    private nz_2 i;
    /**
     * Typed by full name because the imported be_2 from the ado package already takes that simple
     * name.
     */
    private com.google.android.libraries.navigation.internal.ack.be_2 j;
    private byte k = 2;
    /**
     * Public and set per object to the shared dl_2.a, so a new jh_2 never starts with null here.
     */
    public cb_2 b = dl_2.a;

    private jh_2() {
        z_2 emptyBytes = z_2.b;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Message operation dispatch; any unlisted operation records the initialization state.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.k);
            case 1:
            default:
                this.k = arg == null ? 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", ha_2.class, "", "", "", "", ""});
            case 3:
                return new jh_2();
            case 4:
                return new jg_2();
            case 5:
                return a;
            case 6:
                di_2 protoType = c;
                if (protoType == null) {
                    synchronized (jh_2.class) {
                        protoType = c;
                        // The second null check under the lock keeps concurrent first calls from
                        // each storing their own be_2.
                        if (protoType == null) {
                            protoType = new be_2(a);
                            c = protoType;
                        }
                    }
                }
                return protoType;
        }
    }

    static {
        jh_2 defaultInstance = new jh_2();
        a = defaultInstance;
        bk_2.E(jh_2.class, defaultInstance);
    }
}
