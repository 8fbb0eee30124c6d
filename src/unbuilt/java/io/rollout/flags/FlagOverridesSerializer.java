/*
 * Identity serializer for the overrides map: the map object is stored as it is and read back with
 * an unchecked cast, so the stored object must be a string-to-string Map.
 */
package io.rollout.flags;

import io.rollout.io.StorageEntrySerializer;

import java.util.Map;

public class FlagOverridesSerializer implements StorageEntrySerializer<Map<String, String>> {
    @Override
    public Object serialize(Map<String, String> input) {
        return input;
    }

    @Override
    public Map<String, String> deserialize(Object input) {
        return (Map<String, String>) input;
    }
}
