/*
 * Creates file-backed storage entries laid out as baseDirectory/directory/name. For example, base
 * "/cache", directory "cfg" and name "data" give the file /cache/cfg/data.
 */
package io.rollout.io;

import io.rollout.internal.FileStorageEntry;

import java.io.File;

public final class FileStorageEntryFactory implements StorageEntryFactory {
    private final String baseDirectory;

    public FileStorageEntryFactory(final String baseDirectory) {
        this.baseDirectory = baseDirectory;
    }

    public final <T> StorageEntry<T> createEntry(final String directory, final String name, final StorageEntrySerializer<T> serializer) {
        return new FileStorageEntry<>(new File(new File(baseDirectory, directory), name), serializer);
    }
}
