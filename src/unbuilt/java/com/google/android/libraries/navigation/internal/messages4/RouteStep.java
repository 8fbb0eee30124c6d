/*
 * Defines a message with two bs_2 list fields and one cb_2 list field, a default instance
 * registered at class load, and a dispatch method a. Its dm_2 array names LocationUpdate.class,
 * and NavigationState's step_ holds a RouteStep. Builders come from CompositeBuilder, which starts
 * from RouteStep.defaultInstance.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteStep extends bk_2 implements db_2 {
    public static final RouteStep defaultInstance;
    public cb_2 extra_;
    public bs_2 primary_;
    public bs_2 secondary_;
    private static volatile di_2 parser_;

    static {
        RouteStep routeStep = new RouteStep();
        defaultInstance = routeStep;
        bk_2.E(RouteStep.class, routeStep);
    }

    private RouteStep() {
        // primary_ and secondary_ share the one bl_2.a object, and extra_ gets dl_2.a, so no list
        // field starts null.
        bs_2 itemList = bl_2.a;
        this.primary_ = itemList;
        this.secondary_ = itemList;
        this.extra_ = dl_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // i - 1 picks the case: i = 4 gives a new RouteStep, i = 5 a CompositeBuilder; i = 2 and
        // out-of-range values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", "", LocationUpdate.class});
            case 3:
                return new RouteStep();
            case 4:
                return new CompositeBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The lock is taken only while parser_ is still null, and the re-read inside the
                // lock keeps a second thread from replacing a be_2 that is already stored.
                di_2 protoType = parser_;
                if (protoType == null) {
                    synchronized (RouteStep.class) {
                        protoType = parser_;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser_ = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}
