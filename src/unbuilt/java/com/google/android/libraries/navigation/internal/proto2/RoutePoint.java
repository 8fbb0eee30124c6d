/*
 * Message type holding three strings and two ints, answered through a(n, o) by switching on n - 1.
 * An n of 7 returns a be_2 parser created once under the class lock, 6 the default, 5 a new
 * TrafficOptionsBuilder, 4 a new empty RoutePoint, 3 a dm_2 table, and 1 the byte 1. Any other n
 * gives null. The static block builds the default and registers it with bk_2.E.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RoutePoint extends bk_2 implements db_2
{
    private static volatile di_2 parser;
    public static final RoutePoint defaultInstance;
    public String name;
    public int version;
    public String title;
    public String description;
    public int count;

    private RoutePoint() {
        // The three strings start empty rather than null, so a fresh instance can be read without
        // null checks.
        this.name = "";
        this.title = "";
        this.description = "";
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                // The volatile read, then the repeat read under the lock, keeps concurrent first
                // requests from creating two parsers.
                di_2 gpt = RoutePoint.parser;
                if (gpt == null) {
                    synchronized (RoutePoint.class) {
                        gpt = RoutePoint.parser;
                        if (gpt == null) {
                            gpt = new be_2(RoutePoint.defaultInstance);
                            RoutePoint.parser = gpt;
                        }
                    }
                }
                return gpt;
            }
            case 5: {
                return RoutePoint.defaultInstance;
            }
            case 4: {
                // TrafficOptionsBuilder's constructor starts from RoutePoint.defaultInstance, so
                // this builder matches this message type.
                return new TrafficOptionsBuilder();
            }
            case 3: {
                return new RoutePoint();
            }
            case 2: {
                return new dm_2(RoutePoint.defaultInstance, "", new Object[] { "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        bk_2.E(RoutePoint.class, defaultInstance = new RoutePoint());
    }
}
