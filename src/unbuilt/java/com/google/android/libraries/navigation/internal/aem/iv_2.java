/*
 * Holds one shared iv_2 instance in a, made once by the static block, and serves numbered requests
 * through the switch in a(int, Object). Each request yields one of the stored byte, a new iv_2, a
 * new iu_2, the shared instance, or a be_2 built on first use. Every code outside that set
 * overwrites the byte instead.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class iv_2 extends bk_2 implements db_2 {
    public static final iv_2 a;
    private static volatile di_2 b;
    private int c;
    private an_2 d;
    private nx_2 e;
    /**
     * Starts at 2 and keeps that value until the default branch stores 0 for a null argument or 1
     * otherwise.
     */
    private byte f = 2;

    private iv_2() {
        z_2 emptyBytes = z_2.b;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Message operation dispatch; any unlisted operation records the initialization state.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.f);
            case 1:
            default:
                this.f = arg == null ? 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", ""});
            case 3:
                return new iv_2();
            case 4:
                return new iu_2();
            case 5:
                return a;
            case 6:
                di_2 protoType = b;
                if (protoType == null) {
                    synchronized (iv_2.class) {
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
        iv_2 defaultInstance = new iv_2();
        a = defaultInstance;
        bk_2.E(iv_2.class, defaultInstance);
    }
}
