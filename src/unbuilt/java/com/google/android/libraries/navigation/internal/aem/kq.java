/*
 * Defines a record holding a list b, which starts as the static dl_2.a, and a nested nz_2 value e,
 * with one default instance a registered at class load. The dispatcher a(int, Object) maps
 * one-based request codes to the memo byte f, a dm_2 descriptor whose array names km_2.class
 * (linking this type to km_2), fresh kq or kp_2 objects, the default instance, or a lazily created
 * be_2 parser.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nz_2;

public final class kq extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final kq a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
    private int d;
    private nz_2 e;
    /**
     * Memo byte starting at 2, outside the 0 or 1 that the setter branch writes.
     */
    private byte f = 2;
    public com.google.android.libraries.navigation.internal.ado.cb_2 b = com.google.android.libraries.navigation.internal.ado.dl_2.a;

    private kq() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        com.google.android.libraries.navigation.internal.ado.di_2 parser;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.f);
            case 1:
            default:
                // Case 1 and any code outside 1 to 7 end here: a null argument stores 0, and any
                // other argument stores 1.
                if (obj == null) {
                    i = 0;
                } else {
                    i = 1;
                }
                this.f = (byte) i;
                return null;
            case 2:
                Object[] objects = {"", "", km_2.class, ""};
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objects);
            case 3:
                return new kq();
            case 4:
                return new kp_2();
            case 5:
                return a;
            case 6:
                // Lock-free fast path once c is set; the reread inside the lock stops racing
                // threads from each building a be_2.
                com.google.android.libraries.navigation.internal.ado.di_2 cached = c;
                if (cached == null) {
                    synchronized (kq.class) {
                        parser = c;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            c = parser;
                        }
                    }
                    return parser;
                }
                return cached;
        }
    }

    static {
        kq instance = new kq();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(kq.class, instance);
    }
}
