/*
 * Message type with six cu text fields, answered through a(n, o) by switching on n - 1. An n of 7
 * returns a be_2 parser built lazily and at most once, 6 the shared default, 5 a new
 * RouteSummaryBuilder2, 4 a new empty RouteSummary2, 3 a dm_2 table, and 1 the byte 1. Any other n
 * gives null. The table pairs each of six string entries with one of the shared ct_2 defaults. The
 * static block creates the default instance and registers it.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteSummary2 extends bk_2 implements db_2
{
    private static volatile di_2 parser;
    public static final RouteSummary2 defaultInstance;
    private cu noteText;
    private cu summaryText;
    private cu durationText;
    private cu distanceText;
    private cu trafficText;
    private cu warningText;

    private RouteSummary2() {
        // All six fields share the single cu.a reference, so none is null in a new instance.
        final cu empty = cu.a;
        this.summaryText = empty;
        this.durationText = empty;
        this.distanceText = empty;
        this.trafficText = empty;
        this.warningText = empty;
        this.noteText = empty;
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                // Unlocked read, then a recheck under the class lock, so concurrent first calls
                // create only one parser.
                di_2 gpt = RouteSummary2.parser;
                if (gpt == null) {
                    synchronized (RouteSummary2.class) {
                        gpt = RouteSummary2.parser;
                        if (gpt == null) {
                            gpt = new be_2(RouteSummary2.defaultInstance);
                            RouteSummary2.parser = gpt;
                        }
                    }
                }
                return gpt;
            }
            case 5: {
                return RouteSummary2.defaultInstance;
            }
            case 4: {
                return new RouteSummaryBuilder2();
            }
            case 3: {
                return new RouteSummary2();
            }
            case 2: {
                // Six ct_2 defaults alternate with strings, in this order: Step, Leg, Summary,
                // Int64UInt32, LegInt64, Int32UInt32.
                return new dm_2(RouteSummary2.defaultInstance, "", new Object[] { "", StepInt32Defaults.defaults, "", LegInt32Defaults.defaults, "", SummaryInt32Defaults.defaults, "", Int64UInt32Defaults.defaults, "", LegInt64Defaults.defaults, "", Int32UInt32Defaults.defaults });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        bk_2.E(RouteSummary2.class, defaultInstance = new RouteSummary2());
    }
}
