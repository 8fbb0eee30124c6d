/*
 * Keeps one persistent FileStore for each SavedDirectionsFile and reads saved directions back from
 * them. The constructor loops over every enum constant, so each constant maps to a store named by
 * its fileName, and all the stores share one ProtoType taken from ConfigProvider.defaultInstance.
 * loadDirections looks up the file's store and returns its read value as a ConfigProvider, or
 * null.
 */
package com.google.android.libraries.navigation.internal.saveddirections;

import android.content.Context;

import com.google.android.libraries.navigation.internal.protos.ProtoType;
import com.google.android.libraries.navigation.internal.directionsproto.ConfigProvider;
import com.google.android.libraries.navigation.internal.io.FileStore;
import com.google.android.libraries.navigation.internal.io.StorageType;
import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.collections.DependencyMap;
import com.google.android.libraries.navigation.internal.collections.DependencyMapBuilder;

import java.util.concurrent.Executor;

public final class ExecutorRunner {
    private final DependencyMap store;

    public ExecutorRunner(Context context, Executor executor) {
        ExecutorHolder holder = new ExecutorHolder(context, executor);
        DependencyMapBuilder builder = new DependencyMapBuilder();
        for (SavedDirectionsFile file : SavedDirectionsFile.values()) {
            builder.put(file, new FileStore(
                    (ProtoType) ConfigProvider.defaultInstance.invokeMethod(7),
                    holder.context,
                    StorageType.PERSISTENT_FILE,
                    file.fileName));
        }
        this.store = builder.build();
    }

    public final ConfigProvider loadDirections(SavedDirectionsFile file) {
        FileStore fileStore = (FileStore) this.store.get(file);
        // The lookup is checked before use; the constructor mapped every enum constant, so any
        // non-null file finds a store.
        Checks.checkPresent(fileStore);
        Object value = fileStore.read().value;
        // Callers must handle null, which is returned when read() carries no value.
        if (value == null) {
            return null;
        }
        return (ConfigProvider) value;
    }
}
