/*
 * Message type that answers every request through a(n, o), switching on n - 1. An n of 7 returns a
 * lazily created and cached be_2 parser, 6 the shared default, 5 a new RouteInfoBuilder, 4 a new
 * empty RouteInfo, 3 a dm_2 table over the default, and 1 the byte 1. Any other n gives null. The
 * static block creates the default instance and registers it with bk_2.E, so it exists before any
 * of these requests run.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteInfo extends bk_2 implements db_2
{
    private static volatile di_2 parser;
    public static final RouteInfo defaultInstance;
    private RouteSummary2 summary;
    private cu extensions;
    private int version;

    private RouteInfo() {
        // Starts from the shared cu.a value, so a new instance never holds null here.
        this.extensions = cu.a;
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                // Double-checked locking: the volatile field is read without the lock, then read
                // again under the class lock, so concurrent first calls create at most one be_2.
                di_2 gpt = RouteInfo.parser;
                if (gpt == null) {
                    synchronized (RouteInfo.class) {
                        gpt = RouteInfo.parser;
                        if (gpt == null) {
                            gpt = new be_2(RouteInfo.defaultInstance);
                            RouteInfo.parser = gpt;
                        }
                    }
                }
                return gpt;
            }
            case 5: {
                return RouteInfo.defaultInstance;
            }
            case 4: {
                return new RouteInfoBuilder();
            }
            case 3: {
                return new RouteInfo();
            }
            case 2: {
                // The table's last entry is the shared InfoInt32Defaults.defaults.
                return new dm_2(RouteInfo.defaultInstance, "", new Object[] { "", "", "", InfoInt32Defaults.defaults });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        // The assignment inside the argument runs before the call, so defaultInstance is already
        // set when bk_2.E receives it.
        bk_2.E(RouteInfo.class, defaultInstance = new RouteInfo());
    }
}
