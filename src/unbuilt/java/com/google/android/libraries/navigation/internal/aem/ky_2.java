/*
 * Defines a record on the bg_2 base with a nested an_2 value e, an int c, an nx_2 value d and a
 * memo byte f, the same field set as ki_2. Its dispatcher a(int, Object) answers one-based codes
 * by reading f, setting f, or returning one of these: a three-entry dm_2 descriptor, fresh ky_2 or
 * kx_2 objects, the default instance a, or a be_2 parser shared by all threads. The static block
 * builds and registers a.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;

public final class ky_2 extends com.google.android.libraries.navigation.internal.ado.bg_2 implements com.google.android.libraries.navigation.internal.ado.bh_2 {
    public static final ky_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private com.google.android.libraries.navigation.internal.act.an_2 e;
    private int c;
    private nx_2 d;
    /**
     * 2 means never set; the setter branch writes only 0 or 1.
     */
    private byte f = 2;

    @Override
    protected final Object a(int i, Object obj) {
        com.google.android.libraries.navigation.internal.ado.di_2 parser;
        // a(1, x) reads f, a(2, x) or any code outside 1 to 7 writes it, and a(5, x) returns a new
        // kx_2.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.f);
            case 1:
            default:
                if (obj == null) {
                    i = 0;
                } else {
                    i = 1;
                }
                this.f = (byte) i;
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objects);
            case 3:
                return new ky_2();
            case 4:
                return new kx_2();
            case 5:
                return a;
            case 6:
                // Double-checked: the volatile b is read without locking, and only a null result
                // takes the class lock and rereads before building.
                com.google.android.libraries.navigation.internal.ado.di_2 cached = b;
                if (cached == null) {
                    synchronized (ky_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = parser;
                        }
                    }
                    return parser;
                }
                return cached;
        }
    }

    private ky_2() {
        com.google.android.libraries.navigation.internal.ado.dl_2 emptyProtobufList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
    }

    static {
        // Constructed through the private constructor, which only this block and case 3 can reach.
        ky_2 instance = new ky_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ky_2.class, instance);
    }
}
