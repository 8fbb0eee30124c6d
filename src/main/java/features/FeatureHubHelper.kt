/*
 * Wraps a FeatureHub client for feature flags. init builds the client and calls updateProperties,
 * which builds a user-targeted snapshot from the current user and device. All four getters first
 * poll the repository once five minutes have passed since the last sync. The int, boolean and
 * string getters read the snapshot and fall back to a flag cache in the session manager when the
 * snapshot is missing, has no value or throws. A readiness listener writes that cache whenever the
 * client reports Ready, and isReady stays false until a snapshot exists.
 */
package features

import com.google.gson.Gson
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.Secrets

import app.common.AppConstants

import flags.FeatureFetchStatus
import flags.FeatureHubConfig
import flags.FeatureHubConfigSnapshot

import targeting.OsType
import targeting.Platform

import io.sentry.android.core.SentryLogcatAdapter

import java.util.HashMap
import java.util.Locale

internal object FeatureHubHelper {

    private const val TAG = "Feature-Hub-Helper"
    /** The edge server is a setting: tests point it at a local server before init. */
    var FEATURE_HUB_URL = "https://featurehub-edge.company.example/"

    /**
     * Set only when init succeeds. While it is null, no polling or snapshot building happens, and
     * the getters rely on the cache.
     */
    private var featureHubConfig: FeatureHubConfig? = null
    /**
     * The targeting snapshot from updateProperties. Its presence is what isReady reports.
     */
    private var currentConfig: FeatureHubConfigSnapshot? = null
    /** The config that already has the readiness listener attached. */
    private var listenedConfig: FeatureHubConfig? = null

    /**
     * Each successful call creates a new client, replacing any earlier one.
     */
    fun init(){
        val featureHubProductionKey = Secrets().getFeatureHubAPIProductionKey("yeDeD9ydSVEo")
        // An empty URL or key leaves featureHubConfig as it was.
        if (FEATURE_HUB_URL.isEmpty() || featureHubProductionKey.isEmpty()) {
            SentryLogcatAdapter.w(TAG, "FeatureHub URL or API key is empty, skipping initialization")
            return
        }
        try {
            featureHubConfig = FeatureHubConfig(FEATURE_HUB_URL, featureHubProductionKey)
            updateProperties()
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error initializing FeatureHub", e)
        }
    }

    fun isReady(): Boolean = currentConfig != null

    /**
     * The sync is due once at least 300,000 ms have passed since the stored timestamp. For
     * example, a check 299,999 ms after a sync is not due.
     */
    fun isSyncDue(): Boolean {
        val lastSync = PrilariaApp.getInstance().sessionManager
            .getLong("feature_hub_last_sync_timestamp")
        return (System.currentTimeMillis() - lastSync) >= 5 * 60 * 1000L
    }

    fun pollIfDue() {
        if (!isSyncDue()) return
        // If poll throws, the timestamp is not saved, so the next getter call tries again.
        try {
            // With no client, these safe calls do nothing, but the time is still stamped below, so
            // the next attempt waits another five minutes.
            featureHubConfig?.repositorySupplier()?.get()?.poll()
            saveLastSyncTime()
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error polling FeatureHub", e)
        }
    }

    fun saveLastSyncTime() {
        PrilariaApp.getInstance().sessionManager
            .saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
    }

    /**
     * Called by the readiness listener. Only Ready writes the cache, Failed is logged, and any
     * other status has no effect.
     */
    private fun onFetchStatusChanged(status: FeatureFetchStatus?) {
        when (status) {
            FeatureFetchStatus.Ready -> cacheFlagsLocally()
            FeatureFetchStatus.Failed -> {
                SentryLogcatAdapter.d("Feature-Hub-Helper", "FeatureHub failed to fetch features")
            }
            else -> "FeatureHub not ready yet: $status"
        }
    }

    private fun cacheFlagsLocally() {
        try {
            // Returns without writing anything if there is no client or no feature set.
            val features = featureHubConfig?.featureSet()?.features() ?: return

            // Flags with no key, or flags that are not set, are skipped.
            val cacheMap = features.mapNotNull { feature ->
                val key = feature.key ?: return@mapNotNull null
                if (!feature.isSet) return@mapNotNull null

                // The first non-null form wins, in this order: raw JSON, string, boolean text,
                // number text. The cache is therefore a flat map of key to string.
                val serializedValue =
                    feature.rawJsonValue()
                        ?: feature.stringValue()
                        ?: feature.booleanValue()?.toString()
                        ?: feature.numberValue()?.toString()

                serializedValue?.let { key to it }
            }.toMap()

            PrilariaApp.getInstance().sessionManager
                .saveObject("feature_flags_cache", cacheMap)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error caching feature flags", e)
        }
    }

    /**
     * The cast is unchecked, so values are only assumed to be strings. Any read error yields null,
     * which the typed helpers treat as a miss.
     */
    private fun getCachedFlags(): Map<String, String>? {
        return try {
            val cached = PrilariaApp.getInstance().sessionManager
                .getObject("feature_flags_cache", HashMap::class.java)
            @Suppress("UNCHECKED_CAST")
            cached as? Map<String, String>
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error caching Map flags", e)
            null
        }
    }

    /**
     * For example, a cached "12" gives 12, while "12.5" or "abc" give the default.
     */
    private fun getCachedInt(featureKey: String, default: Int): Int =
        getCachedFlags()?.get(featureKey)?.toIntOrNull() ?: default

    /**
     * Only an exact "true" or "false" parses. A value such as "True" or "1" gives the default.
     */
    private fun getCachedBoolean(featureKey: String, default: Boolean): Boolean =
        getCachedFlags()?.get(featureKey)?.toBooleanStrictOrNull() ?: default

    private fun getCachedString(featureKey: String, default: String): String =
        getCachedFlags()?.get(featureKey) ?: default

    /**
     * The order is: poll if due, then the snapshot's number converted with toInt, then the cache,
     * then defaultValue.
     */
    fun getIntFlag(featureKey: String, defaultValue: Int): Int {
        pollIfDue()
        if (!isReady()) return getCachedInt(featureKey, defaultValue)
        return try {
            currentConfig?.getFeature(featureKey)?.numberValue()?.toInt() ?: run {
                getCachedInt(featureKey, defaultValue)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error getting int feature flag: $featureKey", e)
            getCachedInt(featureKey, defaultValue)
        }
    }

    /**
     * Follows the same order as getIntFlag. A null booleanValue from the snapshot falls through to
     * the cache.
     */
    fun getBooleanFlag(featureKey: String, defaultValue: Boolean): Boolean {
        pollIfDue()
        if (!isReady()) return getCachedBoolean(featureKey, defaultValue)
        return try {
            currentConfig?.getFeature(featureKey)?.booleanValue() ?: run {
                getCachedBoolean(featureKey, defaultValue)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error checking feature flag: $featureKey", e)
            getCachedBoolean(featureKey, defaultValue)
        }
    }

    fun getStringFlag(featureKey: String, defaultValue: String): String {
        pollIfDue()
        if (!isReady()) return getCachedString(featureKey, defaultValue)
        return try {
            // A null string value, or an exception, falls back to the cache and then to
            // defaultValue.
            currentConfig?.getFeature(featureKey)?.stringValue() ?: run {
                getCachedString(featureKey, defaultValue)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error getting string feature flag: $featureKey", e)
            getCachedString(featureKey, defaultValue)
        }
    }

    /**
     * Unlike the other getters, this one never reads the cache. It returns defaultValue before a
     * snapshot exists, and also when the JSON is missing, fails to parse or parses to null.
     */
    fun <T : Any> getJsonFlag(featureKey: String, defaultValue: T): T {
        pollIfDue()
        if (!isReady()) return defaultValue

        val rawJson = currentConfig?.getFeature(featureKey)?.rawJsonValue()
        if (rawJson != null) {
            try {
                // defaultValue.javaClass fixes the parse type at run time, so Gson does not see
                // the type arguments of a generic default.
                val parsedObject: T? = Gson().fromJson(rawJson, defaultValue.javaClass)
                if (parsedObject != null) return parsedObject
            } catch (e: Exception) {
                SentryLogcatAdapter.e(TAG, "Error parsing JSON with Gson for key: $featureKey", e)
            }
        }

        return defaultValue
    }

    /**
     * Needs the client from init. Each call rebuilds the snapshot from the current user and
     * device, then polls, attaches the listener if needed and stamps the sync time.
     */
    fun updateProperties() {
        if (featureHubConfig == null) {
            SentryLogcatAdapter.w(TAG, "FeatureHub config not initialized, skipping updateProperties")
            return
        }
        try {
            val userDetail = AppConstants.getUserDetail()
            val user = userDetail?.user
            val isLoggedIn = AppPrefs.isLoggedIn

            // Each user field comes from the cached user detail first, then from stored
            // preferences only when logged in, otherwise from an empty or false value. The
            // delivered count defaults to "0".
            val userId = user?.iUserId ?: if (isLoggedIn) { AppPrefs.userId } else { "" }
            val email = user?.vEmail ?: if (isLoggedIn) { AppPrefs.userEmail } else { "" }
            val isCourier = user?.isCourier ?: if (isLoggedIn) { AppPrefs.isCourier } else { false }
            val deliveredCount = user?.deliveredOrdersCount?.toString() ?: "0"

            val deviceId = AppUtils.getDeviceId(
                PrilariaApp.getInstance().applicationContext,
                PrilariaApp.getInstance().sessionManager
            )
            // One country code feeds both the resolved CountryCode and, uppercased and trimmed,
            // the platform.country_code attribute.
            val countryCode = user?.countryCode ?: AppUtils.getSimCountryCode(PrilariaApp.getInstance().applicationContext)
            val resolvedCountry = CountryResolver.fromIsoCode(countryCode)

            // If any builder step returns null, the snapshot becomes null and isReady turns false.
            // If a step throws, the previous snapshot stays in place.
            currentConfig = featureHubConfig?.newSnapshot()
                ?.userId(userId)
                ?.country(resolvedCountry)
                ?.platform(Platform.MOBILE)
                ?.os(OsType.ANDROID)
                ?.version("4.5.0")
                ?.attribute("android.version_code", "773988975")
                ?.attribute("android.version_name", "4.5.0")
                ?.attribute("platform.android_version", "4.5.0")
                ?.attribute("platform.android_app_version", "4.5.0")
                ?.attribute("platform.os_type", "Android")
                ?.attribute("platform.user_id", userId)
                ?.attribute("platform.email", email)
                ?.attribute("platform.is_courier", isCourier.toString())
                ?.attribute("mobile.device_id", deviceId)
                ?.attribute("platform.country_code", countryCode.uppercase(Locale.US).trim())
                ?.attribute("mobile.delivered_orders_count", deliveredCount)
                ?.build()
                ?.get()

            // Polls right away, so values can arrive without waiting for the five-minute check.
            featureHubConfig?.repositorySupplier()?.get()?.poll()
            // The readiness listener is added once per config, so repeated updates write the cache
            // once per status change.
            val config = featureHubConfig
            // The comparison is by identity, so a new client from a later init also gets a
            // listener.
            if (config != null && config !== listenedConfig) {
                config.addReadinessListener { status ->
                    onFetchStatusChanged(status)
                }
                listenedConfig = config
            }
            // Skipped if anything above throws, so the next due check can retry the poll.
            saveLastSyncTime()
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error updating FeatureHub properties", e)
        }
    }

}
