/*
 * Base for a typed flag read from a FlagSource, with process-wide state shared by all flags.
 * initialize binds one FlagsContext built from the application context and its hermetic file
 * overrides, and each rebind or store change bumps the generation counter. Subclasses supply parse
 * to turn a raw stored value into the flag's type. getFlagName gives the source prefix plus the
 * flag name.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.content.Context;

import com.google.android.libraries.navigation.internal.startup2.StartupGate;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Flag {
    private static final Object LOCK = new Object();
    public static volatile FlagsContextBase flagsContext;

    static {
        new AtomicReference<>();
    }

    public static final StartupGate cache = new StartupGate(new FlagsInitializer());
    /**
     * Process-wide change counter, bumped by initialize and by the store observers when their data
     * changes.
     */
    public static final AtomicInteger generation = new AtomicInteger();
    public static volatile boolean initialized = false;
    public final String flagName;
    public volatile Object cachedValue;
    private Object defaultValue;
    private volatile boolean overridden;
    public final FlagSource source;
    /**
     * Starts at -1, a value generation never holds, since that counter starts at 0 and only counts
     * up.
     */
    public volatile int valueGeneration = -1;

    public Flag(FlagSource flagSource, String str, Object obj) {
        // A source without a URI is rejected, whatever its prefix or key.
        if (flagSource.uri != null) {
            this.source = flagSource;
            this.flagName = str;
            this.defaultValue = obj;
            this.overridden = false;
            return;
        }
        throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
    }

    public static void incrementGeneration() {
        generation.incrementAndGet();
    }

    public static void initialize(Context context) {
        bs_2 overrides;
        FlagsContextBase flagsContextBase = flagsContext;
        if (flagsContextBase == null) {
            Object obj = LOCK;
            synchronized (obj) {
                if (flagsContext == null) {
                    synchronized (obj) {
                        FlagsContextBase flagsContextBase2 = flagsContext;
                        // The application context is used when available, falling back to the
                        // given context if getApplicationContext returns null.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        if (flagsContextBase2 == null || ((FlagsContext) flagsContextBase2).context != context) {
                            // Replacing an existing context first drops the content-provider,
                            // SharedPreferences and Gservices stores built for the old one.
                            if (flagsContextBase2 != null) {
                                ContentProviderFlags.clearAll();
                                SharedPreferencesFlags.clearAll();
                                GservicesFlags.reset();
                            }
                            overrides = bx_2.a(new HermeticFileOverridesLoader(context));
                            flagsContext = new FlagsContext(context, overrides);
                            incrementGeneration();
                        }
                    }
                }
            }
        }
    }

    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    public final String getFlagName() {
        return withPrefix(this.source.prefix);
    }

    public abstract Object parse(Object obj);

    public final String withPrefix(String str) {
        // For example, prefix "nav." with flag name "speed" gives "nav.speed"; an empty prefix
        // returns the name unchanged.
        return str.isEmpty() ? this.flagName : str.concat(this.flagName);
    }
}
