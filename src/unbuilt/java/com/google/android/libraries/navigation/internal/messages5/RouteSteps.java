/*
 * Message with many scalar fields, two bs_2 fields (steps and stepTypes), a cb_2 entries field and
 * a level. Static helpers set a fixed value together with a bit in presenceBits. RouteStepsBuilder
 * writes into steps only after calling ensureStepsMutable. Like RouteOptions2, the dispatcher a
 * keeps a memoizedInitialized byte that unhandled request codes overwrite.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.bt_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;

public final class RouteSteps extends bk_2 implements db_2 {
    public static final RouteSteps DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public static final bt_2 stepConverter;
    /**
     * Bits set by the static helpers below: 0x80 for version, 0x100 colorArgb, 0x200 width, 0x400
     * height, 0x1000 enabled. No shown code sets 0x800 or any bit below 0x80.
     */
    public int presenceBits;
    public int mode;
    public int type;
    public int subtype;
    public int priority;
    public int rank;
    public int group;
    public int style;
    public int version;
    public int colorArgb;
    public int width;
    public int height;
    public boolean enabled;
    public float minValue;
    public float maxValue;
    private byte memoizedInitialized;
    public bs_2 steps;
    public int level;
    public cb_2 entries;
    public bs_2 stepTypes;


    static {
        // Assigned first, so stepConverter is already non-null when the constructor runs and when
        // the default instance goes to bk_2.E.
        stepConverter = new AlignmentConverter();
        bk_2.E(RouteSteps.class, DEFAULT_INSTANCE = new RouteSteps());
    }

    private RouteSteps() {
        this.memoizedInitialized = 2;
        // steps and stepTypes are given the same bl_2.a object. Once ensureStepsMutable replaces
        // steps, the two fields no longer share it.
        bl_2 emptyList = (bl_2) (this.steps = bl_2.a);
        this.level = 1;
        this.entries = dl_2.a;
        this.stepTypes = emptyList;
    }

    /**
     * Sets bit 0x80 and version 1. Repeating the call leaves the object as it was, since both the
     * OR and the value are fixed.
     */
    public static void setDefaultVersion(RouteSteps routeSteps) {
        routeSteps.presenceBits |= 0x80;
        routeSteps.version = 1;
    }

    public static void setDefaultColorArgb(RouteSteps routeSteps) {
        routeSteps.presenceBits |= 0x100;
        // 0x59000000
        routeSteps.colorArgb = 1493172224;
    }

    public static void setDefaultWidth(RouteSteps routeSteps) {
        routeSteps.presenceBits |= 0x200;
        routeSteps.width = 16;
    }

    public static void setDefaultHeight(RouteSteps routeSteps) {
        routeSteps.presenceBits |= 0x400;
        routeSteps.height = 16;
    }

    public static void setEnabled(RouteSteps routeSteps) {
        routeSteps.presenceBits |= 0x1000;
        routeSteps.enabled = true;
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                this.memoizedInitialized = (o == null) ? (byte) 0 : (byte) 1;
                return null;
            }
            case 6: {
                di_2 parser;
                if ((parser = RouteSteps.PARSER) == null) {
                    synchronized (RouteSteps.class) {
                        if ((parser = com.google.android.libraries.navigation.internal.messages5.RouteSteps.PARSER) == null) {
                            parser = (com.google.android.libraries.navigation.internal.messages5.RouteSteps.PARSER = new be_2(com.google.android.libraries.navigation.internal.messages5.RouteSteps.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return com.google.android.libraries.navigation.internal.messages5.RouteSteps.DEFAULT_INSTANCE;
            }
            case 4: {
                return new com.google.android.libraries.navigation.internal.messages5.RouteStepsBuilder();
            }
            case 3: {
                return new com.google.android.libraries.navigation.internal.messages5.RouteSteps();
            }
            case 2: {
                // Besides strings, the array passes TextStyle.class and two verifiers,
                // ValueVerifier.INSTANCE and StepTypeVerifier.INSTANCE.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(com.google.android.libraries.navigation.internal.messages5.RouteSteps.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", TextStyle.class, "", "", "", "", "", "", ValueVerifier.INSTANCE, "", "", "", StepTypeVerifier.INSTANCE, "", "", "" });
            }
            case 0: {
                return this.memoizedInitialized;
            }
        }
    }

    /**
     * Called before each builder write to steps. When steps.c() returns false, steps is replaced
     * with bk_2.w(steps) and stepTypes keeps the old reference; a true result leaves steps
     * untouched.
     */
    public final void ensureStepsMutable() {
        final bs_2 steps = this.steps;
        if (!steps.c()) {
            this.steps = bk_2.w(steps);
        }
    }
}
