/*
 * Builds the parameter maps and endpoint URLs for fetching configuration and for sending SDK
 * state, each in an API form and a CDN cache form. Callers first get a map from
 * prepareConfigurationParameters or prepareSendStateParameters, then pass it to a build method,
 * which reads keys such as the relative URL, app key and state MD5 from it. Send-state preparation
 * serializes flags and custom properties in name order and hashes selected entries, so the same
 * state gives the same MD5 and the same state path.
 */
package io.rollout.networking;

import io.rollout.client.IEnvironment;
import io.rollout.configuration.BUID;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FlagSerializer;
import io.rollout.logging.Logging;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.reporting.DeviceProperties;
import io.rollout.reporting.DeviceProperties.PropertyType;
import io.rollout.utils.MD5Generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class URLBuilder {

    /**
     * Keys copied into the query of a state request to the API; APP_KEY is absent because
     * buildStatePath puts it in the path instead.
     */
    private static final PropertyType[] apiStateProperties = {
            PropertyType.PLATFORM,
            PropertyType.CUSTOM_PROPERTIES,
            PropertyType.FEATURE_FLAGS,
            PropertyType.DEV_MODE_SECRET
    };

    /**
     * Keys the state MD5 is computed over; unlike the API list it includes APP_KEY, so the hash
     * also depends on the app key.
     */
    private static final PropertyType[] md5StateProperties = {
            PropertyType.PLATFORM,
            PropertyType.APP_KEY,
            PropertyType.CUSTOM_PROPERTIES,
            PropertyType.FEATURE_FLAGS,
            PropertyType.DEV_MODE_SECRET
    };


    private IEnvironment environment;
    private FeatureFlagsRepository featureFlagsRepository;
    private CustomPropertiesRepository customPropertiesRepository;
    private BUID buid;
    private DeviceProperties deviceProperties;
    /**
     * When true, custom properties are written without their "type" field, and the flag serializer
     * receives the same flag.
     */
    private boolean compactFormat;

    public URLBuilder(final BUID buid,
                      final DeviceProperties properties,
                      final IEnvironment environment,
                      final FeatureFlagsRepository featureFlagsRepository,
                      final CustomPropertiesRepository customPropertiesRepository,
                      final boolean compactFormat) {

        this.environment = environment;
        this.buid = buid;
        this.deviceProperties = properties;
        this.featureFlagsRepository = featureFlagsRepository;
        this.customPropertiesRepository = customPropertiesRepository;
        this.compactFormat = compactFormat;

    }

    private Map<String, Object> buildDeviceParameters() {
        // A fresh map per call lets callers add entries without touching the device properties
        // source.
        final Map<String, Object> map = new HashMap<>();
        map.putAll(deviceProperties.getQueryStringParts());
        final String secret = System.getProperty("ROX_DEV_MODE_SECRET"); // dev mode secret may be supplied as a system property

        // The key is added only when the system property is set, so without it DEV_MODE_SECRET is
        // absent and later skipped by the API filter.
        if (secret != null) {
            map.put(PropertyType.DEV_MODE_SECRET.toString(), secret);
        }

        return map;
    }

    private JSONArray serializeFeatureFlags(final boolean compact) {
        final List<String> flagNames = Collections.list(featureFlagsRepository.getAllFlags().keys());
        String[] flagNamesArr = flagNames.toArray(new String[0]);

        // Sorting makes the flag order independent of the repository's key order, which keeps the
        // serialized array and its MD5 stable.
        Arrays.sort(flagNamesArr);

        final JSONArray flags = new JSONArray();
        final FlagSerializer serializer = new FlagSerializer();

        // The try spans the whole loop, so a JSONException stops at the failing flag and the flags
        // serialized before it are still returned.
        try {
            for (final String flagName : flagNamesArr) {

                flags.put(serializer.serialize(featureFlagsRepository.getFeatureFlagByName(flagName), compact));
            }

        } catch (final JSONException exception) {
            Logging.getLogger().error("Failed to serialize Feature Flags: ", exception);
        }

        return flags;
    }

    public URLInfo buildForAPI(final Map<String, Object> properties) {
        // A missing key gives null here, and the concatenation below turns the path into "/null".
        final Object cacheMissRelativeUrl = properties.get(PropertyType.CACHE_MISS_RELATIVE_URL.toString());

        // The whole properties map goes out as parameters, unlike the cache form, which narrows it
        // to four entries.
        return URLInfo.fromApi(
                environment.getConfigApiURL(),
                "/" + cacheMissRelativeUrl,
                properties);
    }

    public URLInfo buildForCaching(final Map<String, Object> properties) {

        // Only four values are sent to the CDN, three under new names, and platformVersion is the
        // running JVM's java.version.
        final Map<String, Object> cacheParams = new HashMap<>();

        cacheParams.put(PropertyType.DISTINCT_ID.toString(), properties.get(PropertyType.DISTINCT_ID.toString()));
        cacheParams.put("realPlatform", properties.get(PropertyType.PLATFORM.toString()));
        cacheParams.put("sdkVersion", properties.get(PropertyType.LIB.toString()));
        cacheParams.put("platformVersion", System.getProperty("java.version"));

        final Object relativeUrl = properties.get(PropertyType.CACHE_MISS_RELATIVE_URL.toString());

        return URLInfo.fromCache(
                environment.getConfigCDNURL(),
                "/" + relativeUrl,
                cacheParams);
    }

    public URLInfo buildStateForApi(final Map<String, Object> properties) {

        final Map<String, Object> filteredParams = new HashMap<>();
        for (PropertyType type: apiStateProperties) {
            final String name = type.toString();
            final Object value = properties.get(name);

            // Null values are dropped, so an unset dev-mode secret or missing entry never appears
            // as a parameter.
            if (value != null) {
                filteredParams.put(name, value);
            }
        }

        return URLInfo.fromApi(
                environment.sendStateApiURL(),
                "/" + buildStatePath(properties),
                filteredParams);
    }

    public URLInfo buildStateForCaching(final Map<String, Object> properties) {

        // No parameters: the cached state is addressed by its app key and MD5 path alone.
        final Map<String, Object> filteredParams = new HashMap<>();

        return URLInfo.fromCache(
                environment.sendStateCDNURL(),
                "/" + buildStatePath(properties),
                filteredParams);
    }

    public Map<String, Object> prepareConfigurationParameters() {
        final Map<String, Object> properties = buildDeviceParameters();
        // BUID parts are added last, so they overwrite any device entry with the same key.
        properties.putAll(buid.getQueryStringParts());
        return properties;
    }

    public Map<String, Object> prepareSendStateParameters() {
        final Map<String, Object> properties = buildDeviceParameters();
        properties.put(PropertyType.FEATURE_FLAGS.toString(), serializeFeatureFlags(compactFormat));
        properties.put(PropertyType.CUSTOM_PROPERTIES.toString(), serializeCustomProperties(compactFormat));

        // The hash must come after flags and custom properties are put in the map, or they would
        // be missing from it; STATE_MD5 itself is added only afterwards, so it is never hashed.
        final String md5 = MD5Generator.createMD5FromObjects(properties, md5StateProperties);
        properties.put(PropertyType.STATE_MD5.toString(), md5);

        return properties;
    }

    private static String buildStatePath(Map<String, Object> properties) {
        final Object secret = properties.get(PropertyType.APP_KEY.toString());
        final Object md5 = properties.get(PropertyType.STATE_MD5.toString());
        // With APP_KEY "abc" and STATE_MD5 "123" this returns "abc/123", which callers prefix to
        // "/abc/123"; a missing entry becomes "null" in the path.
        return secret + "/" + md5;
    }

    private JSONArray serializeCustomProperties(final boolean compact) {
        final List<CustomProperty> customProperties = new ArrayList<>(customPropertiesRepository.getAllProperties().values());
        // Name order keeps the serialized array identical for the same set of properties, which
        // the state MD5 relies on.
        Collections.sort(customProperties, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        final JSONArray properties = new JSONArray();
        try {
            for (final CustomProperty property : customProperties) {
                final JSONObject customProperty = new JSONObject();

                customProperty.put("name", property.getName());

                // The compact form leaves out "type"; "name" and "externalType" are written in
                // both forms.
                if (!compact) {
                    customProperty.put("type", property.getType().toString());
                }

                customProperty.put("externalType", property.getExternalType());

                properties.put(customProperty);
            }
        } catch (final JSONException exception) {
            // On failure the array holds the properties serialized before the error, not an empty
            // result.
            Logging.getLogger().error("Failed to serialize custom properties: ", exception);
        }

        return properties;
    }
}
