/*
 * Keeps one shared qp_2, registered with bk_2 at class load, with a public bs_2 field b that
 * starts as bl_2.a. Its method a answers integer codes with a fixed byte 1, a dm_2 over the shared
 * instance, a new qp_2 or qo_2, the shared instance, or a be_2 cached in c.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class qp_2 extends bk_2 implements db_2 {
    private static volatile di_2 c;
    public static final qp_2 a = new qp_2();
    /**
     * Public and non-final; each new instance begins with the bl_2.a value.
     */
    public bs_2 b = bl_2.a;

    static {
        bk_2.E(qp_2.class, a);
    }

    private qp_2() {}

    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objs = {""};
                return new dm_2(a, "", objs);
            case 3:
                return new qp_2();
            case 4:
                return new qo_2();
            case 5:
                return a;
            case 6:
                di_2 parser = c;
                if (parser == null) {
                    synchronized (qp_2.class) {
                        parser = c;
                        if (parser == null) {
                            parser = new be_2(a);
                            c = parser;
                        }
                    }
                }
                return parser;
            // Unmatched codes, including 2, change no state here and return null.
            default:
                return null;
        }
    }
}
