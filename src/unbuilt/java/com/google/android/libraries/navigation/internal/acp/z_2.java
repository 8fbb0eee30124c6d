/*
 * Defines a message with an int b and two int fields that start at 9 and 2 rather than 0. One
 * default instance is built and registered at class load. Dispatch returns a layout descriptor
 * naming eb_2.a and dr_2.a, new instances, y_2 builders, or a parser made once and shared by all
 * callers.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.messages5.dr_2;
import com.google.android.libraries.navigation.internal.messages5.eb_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class z_2 extends bk_2 implements db_2 {
    public static final z_2 a;
    private static volatile di_2 e;
    public int b;
    /**
     * Field initializers run in the private constructor, so every instance, the default a
     * included, starts with c at 9 and d at 2.
     */
    public int c = 9;
    public int d = 2;

    private z_2() {
    }

    // Answers the message runtime's requests, selected by method kind.
    @Override
    protected final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                // Fixed at 1, unlike u_2, which stores and returns a byte that can change.
                return (byte) 1;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", eb_2.a, "", dr_2.a});
            case 3:
                return new z_2();
            case 4:
                return new y_2();
            case 5:
                return a;
            case 6:
                // The volatile read skips the lock once a parser exists, and the re-read inside it
                // keeps a second thread from replacing it.
                di_2 parser = e;
                if (parser == null) {
                    synchronized (z_2.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new be_2(a);
                            e = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        // The default must be built and assigned before E registers it, since later dispatch calls
        // return a.
        z_2 instance = new z_2();
        a = instance;
        bk_2.E(z_2.class, instance);
    }
}
