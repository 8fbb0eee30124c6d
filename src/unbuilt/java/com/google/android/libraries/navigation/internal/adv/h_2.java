/*
 * Holds int, long and float fields plus nested d_2, b_2 and f_2 records, with a default instance
 * registered through bk_2.E when the class loads. Method a dispatches on operation codes like the
 * other records, and its dm_2 field table also carries the k_2 and i_2 code checks; the parser for
 * code 7 is built once on demand.
 */
package com.google.android.libraries.navigation.internal.adv;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class h_2 extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final h_2 DEFAULT_INSTANCE;
    public int b;
    public int c;
    public int d;
    public long e;
    public d_2 f;
    public float g;
    public b_2 i;
    public float j;
    public f_2 k;
    public int h;

    static {
        h_2 defaultInstance = new h_2();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(h_2.class, DEFAULT_INSTANCE);
    }

    private h_2() {
        // Because every constructor call sets h to 100, both DEFAULT_INSTANCE and each instance
        // made for operation code 4 start with h at 100 instead of 0.
        this.h = 100;
        bl_2 schema = bl_2.a;
        dl_2 registry = dl_2.a;
    }

    @Override
    protected final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The k_2.INSTANCE and i_2.INSTANCE entries sit at positions 2 and 4 of the
                // twelve-element table handed to dm_2.
                Object[] fields = {"", "", k_2.INSTANCE, "", i_2.INSTANCE, "", "", "", "", "", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new h_2();
            case 4:
                return new g_2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (h_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
