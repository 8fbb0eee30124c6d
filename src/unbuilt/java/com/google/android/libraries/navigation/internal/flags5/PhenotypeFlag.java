/*
 * Resolves a flag value lazily and caches it. get() first finds a PhenotypeContext, then compares
 * the cached version with the version of a snapshot obtained once from the TaskFactory, and calls
 * readValue only when the snapshot's version is higher. readValue prefers a value read through a
 * content reader for the context's package. When no reader exists it uses the value in the
 * provider's store, and it returns the default when neither yields a value. Each read also queues
 * a FlagRefreshTask on the context's executor.
 */
package com.google.android.libraries.navigation.internal.flags5;

import android.content.Context;
import android.net.Uri;

import androidx.collection.CompactCollection;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.components.GeneratedComponentManager;
import com.google.android.libraries.navigation.internal.phenotype.ContentReaders;
import com.google.android.libraries.navigation.internal.phenotype.FlagContentReader;
import com.google.android.libraries.navigation.internal.phenotype.PhenotypeContext;
import com.google.android.libraries.navigation.internal.phenotype.PhenotypeContextProvider;
import com.google.android.libraries.navigation.internal.phenotype.PhenotypeRuntime;
import com.google.android.libraries.navigation.internal.phenotype.PhenotypeUris;
import com.google.android.libraries.navigation.internal.phenotype.RuntimeHandler;
import com.google.android.libraries.navigation.internal.startup2.StartupGate;

import java.io.IOException;
import java.util.logging.Level;

public final class PhenotypeFlag implements Supplier2 {
    public static final int UNSET_VALUE;
    private static volatile StartupGate cache = new StartupGate(new GateInitializer());
    /**
     * cachedValue and cachedVersion are volatile so the unlocked fast path in get() sees values
     * written under the lock.
     */
    private volatile Object cachedValue;
    private volatile int cachedVersion;
    private Object defaultValue;
    private final String flagName;
    private final String packageName;
    private volatile FlagSnapshot snapshot;
    private final TaskFactory source;
    private volatile boolean initialized;
    private final boolean isEnabled;
    private CompactCollection firstValueSet;
    private CompactCollection secondValueSet;
    private CompactCollection thirdValueSet;
    static {
        UNSET_VALUE = 0;
    }
    public PhenotypeFlag(String packageName, String flagName, Object defaultValue, TaskFactory source, boolean enabled) {
        // Starting at -1 makes the first snapshot reporting version 0 or higher trigger a read.
        this.cachedVersion = -1;
        this.packageName = packageName;
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        this.source = source;
        this.isEnabled = true;
        this.initialized = false;
    }
    private final Object readValue(PhenotypeContext context) {
        PhenotypeContext.ensureReady();
        Lookup reader = ContentReaders.forPackage(context.packageName);
        boolean present = reader.isPresent();
        TaskFactory taskFactory = this.source;
        String packageName = this.packageName;
        String flagName = this.flagName;
        Object storedValue = null;
        Object value;
        if (present) {
            Object contentReader = reader.get();
            Uri uri = PhenotypeUris.contentUri(packageName);
            // Reads the raw text for flagName from this flag's package content URI; a null result
            // leaves value null.
            String raw = ((FlagContentReader) contentReader).read(uri, null, flagName);
            if (raw != null) {
                value = ((GammaProvider) taskFactory).parseContentValue(raw);
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        String storageKey = PhenotypeUris.storageKey(context.packageName, packageName);
        // The refresh is queued every time readValue runs, and FutureWatcher is handed the
        // resulting future.
        FutureWatcher.watch(context.executor().submit(new FlagRefreshTask(context, storageKey)));
        Object rawStored = ((GammaProvider) taskFactory).store(context, storageKey).get(flagName);
        if (rawStored != null) {
            try {
                storedValue = ((GammaProvider) taskFactory).parser.parse(rawStored);
            } catch (ClassCastException | IOException e) {
                // An unreadable stored value leaves the default in place.
            }
        }
        // Without a content reader the stored value is used.
        if (!reader.isPresent()) {
            value = storedValue;
        }
        // With a reader present, a null content value falls through to the default, not to the
        // stored value.
        if (value != null) {
            return value;
        }
        return this.defaultValue;
    }
    @Override
    public final Object get() {
        boolean hasEntryPoint = true;
        PhenotypeRuntime.used = true;
        // Lazily creates the shared RuntimeHandler the first time any flag is read.
        if (PhenotypeRuntime.handler == null) {
            PhenotypeRuntime.handler = new RuntimeHandler();
        }
        Context context = PhenotypeContext.appContext;
        // No flag can be resolved without a global application context, so this notifies
        // PhenotypeRuntime and throws IllegalStateException.
        if (context == null) {
            PhenotypeRuntime.onMissingContext();
            throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
        }
        PhenotypeContext phenotypeContext = PhenotypeContext.instance;
        resolved: {
            // Resolution order when no global instance exists yet: the application component's
            // entry point, then an application implementing PhenotypeContextProvider, then a new
            // PhenotypeContext built from the application context.
            if (phenotypeContext == null) {
                Context applicationContext = context.getApplicationContext();
                entryPointMissing: {
                    Lookup provided;
                    try {
                        // Any IllegalStateException in this block, including the two thrown below,
                        // only marks the entry point as missing and moves on to the locked
                        // fallback.
                        Context componentContext = applicationContext.getApplicationContext();
                        if (!(componentContext instanceof GeneratedComponentManager)) {
                            throw new IllegalStateException("Given application context does not implement GeneratedComponentManager: "
                                    .concat(String.valueOf(componentContext.getClass())));
                        }
                        Object component = ((GeneratedComponentManager) componentContext).generatedComponent();
                        Object entryPoint;
                        try {
                            entryPoint = PhenotypeContextProvider.class.cast(component);
                        } catch (ClassCastException e) {
                            throw new IllegalStateException("Failed to get an entry point. Did you mark your interface with @SingletonEntryPoint?",
                                    e);
                        }
                        provided = ((PhenotypeContextProvider) entryPoint).getPhenotypeContext();
                    } catch (IllegalStateException e) {
                        hasEntryPoint = false;
                        break entryPointMissing;
                    }
                    try {
                        if (provided.isPresent()) {
                            phenotypeContext = (PhenotypeContext) provided.get();
                            // A context from the entry point is used for this call but not stored
                            // in PhenotypeContext.instance, so later calls repeat this lookup.
                            break resolved;
                        }
                    } catch (IllegalStateException e) {
                        // Falls back to the globally set context below.
                    }
                }
                synchronized (PhenotypeContext.lock) {
                    if (PhenotypeContext.instance != null) {
                        phenotypeContext = PhenotypeContext.instance;
                    } else {
                        Lookup absent = Absent.INSTANCE;
                        boolean implementsProvider = applicationContext instanceof PhenotypeContextProvider;
                        phenotypeContext = (PhenotypeContext) (implementsProvider
                                ? ((PhenotypeContextProvider) applicationContext).getPhenotypeContext() : absent)
                                .or(() -> new PhenotypeContext(applicationContext));
                        PhenotypeContext.instance = phenotypeContext;
                        // The CONFIG log is written only when both the entry point and the
                        // provider route were unavailable.
                        if (!hasEntryPoint && !implementsProvider) {
                            PhenotypeContext.logger.log(Level.CONFIG, phenotypeContext.executor(),
                                    "Application doesn't implement PhenotypeApplication interface, falling back to globally set context. See go.example/context-setup for more info.");
                        }
                    }
                }
            }
        }
        int version = this.cachedVersion;
        Object value = this.cachedValue;
        // Fast path: the cached value is returned without locking when a snapshot exists, its
        // version is not newer and the value is non-null. A null cached value sends every call
        // through the lock, but it is reread only when the version rises.
        if (snapshot == null || version < snapshot.version() || value == null) {
            synchronized (this) {
                if (snapshot == null) {
                    snapshot = source.createSnapshot(phenotypeContext, this.packageName);
                }
                // Example: cachedVersion -1 and snapshot version 0 cause one read and set
                // cachedVersion to 0. Later calls skip reading until snapshot.version() returns
                // more than 0.
                if (this.cachedVersion < snapshot.version()) {
                    this.cachedVersion = snapshot.version();
                    this.cachedValue = readValue(phenotypeContext);
                }
                value = this.cachedValue;
            }
        }
        return value;
    }
}
