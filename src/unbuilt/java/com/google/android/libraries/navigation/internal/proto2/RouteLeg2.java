/*
 * Message type with a version, a cb_2 list and a RouteSegment, served through a(n, o) by switching
 * on n - 1. An n of 7 gives a single be_2 parser created lazily under the class lock, 6 the shared
 * default, 5 a new RouteLegBuilder2, 4 a new empty instance, 3 a dm_2 table, and 1 the byte 1. Any
 * other n returns null. The static block sets and registers the default before these are used.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteLeg2 extends bk_2 implements db_2
{
    private static volatile di_2 parser;
    public static final RouteLeg2 defaultInstance;
    public int version;
    public cb_2 legs;
    public RouteSegment route;

    private RouteLeg2() {
        // The list starts as the shared dl_2.a value, so a new instance never holds null here.
        this.legs = dl_2.a;
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                // The volatile field is read once unlocked and once under the class lock, so
                // racing first calls still build one parser.
                di_2 gpt = RouteLeg2.parser;
                if (gpt == null) {
                    synchronized (RouteLeg2.class) {
                        gpt = RouteLeg2.parser;
                        if (gpt == null) {
                            gpt = new be_2(RouteLeg2.defaultInstance);
                            RouteLeg2.parser = gpt;
                        }
                    }
                }
                return gpt;
            }
            case 5: {
                return RouteLeg2.defaultInstance;
            }
            case 4: {
                return new RouteLegBuilder2();
            }
            case 3: {
                return new RouteLeg2();
            }
            case 2: {
                // The table names RouteSegment.class, the declared type of the route field.
                return new dm_2(RouteLeg2.defaultInstance, "", new Object[] { "", "", "", RouteSegment.class });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        bk_2.E(RouteLeg2.class, defaultInstance = new RouteLeg2());
    }
}
