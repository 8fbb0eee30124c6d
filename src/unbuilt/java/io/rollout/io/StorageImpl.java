/*
 * Supplies two persisted entries, the cached configuration and the target group links. Each is a
 * map-based serializer wrapped in a file entry from the factory.
 */
package io.rollout.io;

import io.rollout.internal.MapStorageSerializer;
import io.rollout.networking.Response;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;

public final class StorageImpl implements Storage {
    private final StorageEntryFactory entryFactory;

    public StorageImpl(final StorageEntryFactory entryFactory) {
        this.entryFactory = entryFactory;
    }

    public final StorageEntry<Response> getConfigurationStorage() {
        // Only the body bytes are kept, and reading back yields status 200 with null headers.
        // Response.equals compares bytes only, so a restored response equals the one that was
        // saved.
        return entryFactory.createEntry("io.rollout.configuration", "cache_config", new MapStorageSerializer() {

            protected final void serialize(final Object object, final Map map) {
                map.put("data", ((Response) object).getData());
            }

            // ConcurrentHashMap refuses null values, so a response with null data cannot be
            // serialized here.
            protected final Map<String, Object> createMap() {
                return new ConcurrentHashMap<>();
            }

            protected final Object deserialize(final Map map) {
                return new Response(200, null, (byte[]) map.get("data"));
            }
        });
    }

    public final StorageEntry<List<String>> getTargetGroupStorage() {
        // Stores the list as it is under "list"; reading back returns that value through an
        // unchecked cast.
        return entryFactory.createEntry("io.rollout.targetGroupLinks", "target_group_links", new MapStorageSerializer() {
            @Override
            protected final void serialize(final Object object, final Map map) {
                map.put("list", (List<String>)object);
            }

            @Override
            protected final Object deserialize(final Map map) {
                return (List<String>) map.get("list");
            }
        });
    }
}
