/*
 * Holds a route record with strings, ints, flags, nested messages, z_2 payloads and five cb_2
 * lists, among them steps. Static setup builds DEFAULT_INSTANCE and registers it with bk_2.E. The
 * private constructor points every list at the single static dl_2.a object. The dispatch method
 * answers fixed requests and records the init state in a byte. ensureStepsMutable must run before
 * any edit of steps; RouteConfigBuilder does this for each of its writers.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.adc.f_2;

public final class RouteConfig extends bk_2 implements db_2 {
    public static final RouteConfig DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    private int flags;
    public int version;
    public cb_2 warnings;
    /**
     * 2 means nothing has been recorded yet; the dispatch method later stores 0 or 1 here and
     * returns the byte when i is 1.
     */
    private byte memoizedIsInitialized = 2;
    public String name = "";
    public String label = "";
    public int mode = 1;
    public ProviderConfig geometry;
    public cb_2 steps;
    public int count;
    public String key;
    public z_2 payload;
    public z_2 payloadCopy;
    public cb_2 alternatives;
    public boolean active;
    public TrafficDetails traffic;
    public RouteStepDetailsProto origin;
    public int limit;
    public SegmentSettings settings;
    public cb_2 notes;
    public RouteFooter footer;
    public RouteAlert header;
    public int priority;
    public RouteOptions options;
    public boolean enabled;
    public cb_2 tags;
    public f_2 extras;
    public String token;

    static {
        RouteConfig RouteConfig = new RouteConfig();
        DEFAULT_INSTANCE = RouteConfig;
        bk_2.E(RouteConfig.class, RouteConfig);
    }

    private RouteConfig() {
        // steps, alternatives, warnings, notes and tags all start as this one static object,
        // shared by every instance, so any in-place change to it would show through every field
        // and instance holding it.
        dl_2 verifyinglazyfieldref = dl_2.a;
        steps = verifyinglazyfieldref;
        alternatives = verifyinglazyfieldref;
        warnings = verifyinglazyfieldref;
        key = "";
        // payload and payloadCopy start as the same z_2.b object.
        payloadCopy = payload = z_2.b;
        notes = verifyinglazyfieldref;
        tags = verifyinglazyfieldref;
        token = "";
    }

    // Protobuf-lite dispatch on the requested method kind.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i: 1 returns the recorded init byte, 3 a dm_2 description, 4 a new
        // instance, 5 a builder, 6 DEFAULT_INSTANCE and 7 the shared be_2. Any other i, 2
        // included, stores 0 when obj is null and 1 otherwise, then returns null.
        int switchint = i - 1;
        if (switchint != 0) {
            if (switchint != 2) {
                if (switchint != 3) {
                    if (switchint != 4) {
                        if (switchint != 5) {
                            if (switchint != 6) {
                                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // The volatile field is checked again under the class lock, so racing
                            // first calls still leave only one be_2 in place.
                            di_2 parserVar = parser;
                            if (parserVar == null) {
                                synchronized (RouteConfig.class) {
                                    parserVar = parser;
                                    if (parserVar == null) {
                                        parserVar = new be_2(DEFAULT_INSTANCE);
                                        parser = parserVar;
                                    }
                                }
                            }
                            return parserVar;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RouteConfigBuilder();
                }
                return new RouteConfig();
            }
            // The class and instance entries sit at fixed positions among the strings passed to
            // dm_2, so reordering, adding or removing an entry changes what dm_2 receives at each
            // position.
            Object[] objects = {"", "", "", "", RouteStep.class, "", "", "", "", "", "", "", "", "", "", "", "",
                    "", SegmentInfo2.class, "", ActionTypeVerifier.INSTANCE, "", "", ToggleSkillAdapter.INSTANCE, "", "", RouteAlert.class, "", TrafficOptions.class, "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
        }
        return this.memoizedIsInitialized;
    }

    /**
     * Callers must invoke this before every set or remove on steps.
     */
    public final void ensureStepsMutable() {
        cb_2 recyclerviewresultservice = this.steps;
        // When c() reports false, steps is swapped for bk_2.y(steps), so the edit after it works
        // on that result instead of the shared starting object.
        if (!recyclerviewresultservice.c()) {
            this.steps = bk_2.y(recyclerviewresultservice);
        }
    }
}
