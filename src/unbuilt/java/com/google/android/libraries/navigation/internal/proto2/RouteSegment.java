/*
 * Message type with a version, a name and a cb_2 list, served through a(n, o) by switching on n -
 * 1. An n of 7 returns a be_2 parser created lazily and at most once, 6 the shared default, 5 a
 * new RouteSegmentBuilder, 4 a new empty RouteSegment, 3 a dm_2 table, and 1 the byte 1. Any other
 * n returns null. The static block creates and registers the default before any request needs it.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteSegment extends bk_2 implements db_2
{
    private static volatile di_2 parser;
    public static final RouteSegment defaultInstance;
    public int version;
    public String name;
    public cb_2 points;

    private RouteSegment() {
        // Both fields start from non-null values: an empty name and the shared dl_2.a list.
        this.name = "";
        this.points = dl_2.a;
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                // Read unlocked first for speed, then again under the class lock so only one
                // thread stores a new be_2.
                di_2 gpt = RouteSegment.parser;
                if (gpt == null) {
                    synchronized (RouteSegment.class) {
                        gpt = RouteSegment.parser;
                        if (gpt == null) {
                            gpt = new be_2(RouteSegment.defaultInstance);
                            RouteSegment.parser = gpt;
                        }
                    }
                }
                return gpt;
            }
            case 5: {
                return RouteSegment.defaultInstance;
            }
            case 4: {
                return new RouteSegmentBuilder();
            }
            case 3: {
                return new RouteSegment();
            }
            case 2: {
                // The table names RoutePoint.class after three strings.
                return new dm_2(RouteSegment.defaultInstance, "", new Object[] { "", "", "", RoutePoint.class });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        // defaultInstance is assigned before bk_2.E runs, because the assignment is evaluated as
        // the call's argument.
        bk_2.E(RouteSegment.class, defaultInstance = new RouteSegment());
    }
}
