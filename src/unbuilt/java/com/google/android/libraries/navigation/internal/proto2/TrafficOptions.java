/*
 * Message type holding counts, a flag, a mode and a label, answered through a(n, o) by switching
 * on n - 1. An n of 7 returns a be_2 parser created lazily and at most once, 6 the shared default,
 * 5 a new ResourceBuilder, 4 a new TrafficOptions, 3 a dm_2 table, and 1 the byte 1. Any other n
 * returns null. The static block builds the default and registers it with bk_2.E.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.guidance2.SideTypeVerifier;
import com.google.android.libraries.navigation.internal.guidance2.ShapeTypeVerifier;
import com.google.android.libraries.navigation.internal.zv.RouteMode;

public final class TrafficOptions extends bk_2 implements db_2
{
    private static volatile di_2 parser;
    public static final TrafficOptions defaultInstance;
    public int flags;
    public int maxResults;
    public int timeoutSeconds;
    public boolean enabled;
    public int mode;
    public String label;

    private TrafficOptions() {
        // mode defaults to 1 rather than 0, so a fresh instance and the default instance both
        // carry 1; label starts empty, not null.
        this.mode = 1;
        this.label = "";
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                // Unlocked first read, then a recheck under the class lock, so racing first calls
                // store a single be_2.
                di_2 gpt = TrafficOptions.parser;
                if (gpt == null) {
                    synchronized (TrafficOptions.class) {
                        gpt = TrafficOptions.parser;
                        if (gpt == null) {
                            gpt = new be_2(TrafficOptions.defaultInstance);
                            TrafficOptions.parser = gpt;
                        }
                    }
                }
                return gpt;
            }
            case 5: {
                return TrafficOptions.defaultInstance;
            }
            case 4: {
                return new ResourceBuilder();
            }
            case 3: {
                return new TrafficOptions();
            }
            case 2: {
                // RouteMode.DEFAULT, ShapeTypeVerifier.DEFAULT and SideTypeVerifier.DEFAULT sit in
                // the table between string entries.
                return new dm_2(TrafficOptions.defaultInstance, "", new Object[] { "", "", RouteMode.DEFAULT, "", ShapeTypeVerifier.DEFAULT, "", SideTypeVerifier.DEFAULT, "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        bk_2.E(TrafficOptions.class, defaultInstance = new TrafficOptions());
    }
}
