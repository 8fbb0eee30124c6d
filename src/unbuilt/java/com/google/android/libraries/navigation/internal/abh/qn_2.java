/*
 * Keeps one shared qn_2, registered with bk_2 at class load. a answers integer codes with the flag
 * byte e, a dm_2 over the shared instance, a new qn_2 or qm_2, the shared instance, or a be_2
 * built once and cached.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class qn_2 extends bk_2 implements db_2 {
    private static volatile di_2 b;
    public static final qn_2 a = new qn_2();
    private int c;
    private an_2 d;
    /**
     * Starts at 2 and changes only in the default branch of a, to 0 or 1; case 0 returns it boxed.
     */
    private byte e = 2;

    static {
        bk_2.E(qn_2.class, a);
    }

    private qn_2() {}

    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(e);
            case 2:
                // The dm_2 gets the shared instance and a two-entry array.
                Object[] objs = {"", ""};
                return new dm_2(a, "", objs);
            case 3:
                return new qn_2();
            case 4:
                return new qm_2();
            case 5:
                return a;
            case 6:
                // The lock is taken only while no be_2 is cached; the inner re-read keeps it to
                // one per class.
                di_2 parser = b;
                if (parser == null) {
                    synchronized (qn_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                e = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
