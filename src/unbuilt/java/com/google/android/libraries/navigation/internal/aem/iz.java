/*
 * Maintains one static iz instance a and answers numbered requests in a(int, Object). It returns
 * the byte g, a new iz, a new iy_2, the shared instance, or a be_2 built lazily in b. It carries
 * three object fields, d, e and f, and its dm_2 is given a four-entry array.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.act.ba_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class iz extends bk_2 implements db_2 {
    public static final iz a;
    private static volatile di_2 b;
    private int c;
    private ba_2 d;
    private nx_2 e;
    private an_2 f;
    /**
     * Holds 2 from construction until the default branch replaces it with 0 or 1; case 0 boxes
     * whatever value is current.
     */
    private byte g = 2;

    private iz() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Message operation dispatch; any unlisted operation records the initialization state.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.g);
            case 1:
            default:
                this.g = arg == null ? 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", ""});
            case 3:
                return new iz();
            case 4:
                return new iy_2();
            case 5:
                return a;
            case 6:
                di_2 protoType = b;
                // A non-null read of the volatile b skips the lock, so only the first callers pay
                // for synchronization.
                if (protoType == null) {
                    synchronized (iz.class) {
                        protoType = b;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            b = protoType;
                        }
                    }
                }
                return protoType;
        }
    }

    static {
        iz defaultInstance = new iz();
        a = defaultInstance;
        bk_2.E(iz.class, defaultInstance);
    }
}
