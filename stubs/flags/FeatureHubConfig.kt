// Stands in for the feature-flag client that features/FeatureHubHelper uses (`flags.*`; a
// FeatureHub-like SDK under names that no served library has). It polls the edge server given as
// its URL (GET features/?apiKey=..., the snapshot's targeting in the x-featurehub header) on a
// background thread, keeps the features of the answer, and tells readiness listeners whether the
// fetch worked.
package flags

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.URLEncoder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.function.Supplier
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import targeting.CountryCode
import targeting.OsType
import targeting.Platform

enum class FeatureFetchStatus { NotReady, Ready, Failed }

class FeatureHubConfig(private val edgeUrl: String, private val apiKey: String) {
    private val repository = FeatureRepository()
    private val listeners = CopyOnWriteArrayList<(FeatureFetchStatus?) -> Unit>()

    @Volatile
    internal var contextHeader: String? = null

    fun newSnapshot(): SnapshotBuilder = SnapshotBuilder()

    fun repositorySupplier(): Supplier<FeatureRepository> = Supplier { repository }

    fun featureSet(): FeatureRepository = repository

    fun addReadinessListener(listener: (FeatureFetchStatus?) -> Unit) {
        listeners.add(listener)
        listener(repository.status)
    }

    inner class FeatureRepository {
        private val client = OkHttpClient()
        private val executor = Executors.newSingleThreadExecutor()
        private val features = ConcurrentHashMap<String, FeatureValue>()

        @Volatile
        var status = FeatureFetchStatus.NotReady
            private set

        fun features(): Collection<FeatureValue> = features.values

        fun getFeature(key: String): FeatureValue? = features[key]

        fun poll(): Future<FeatureFetchStatus> = executor.submit<FeatureFetchStatus> {
            status = try {
                val url = "${edgeUrl.trimEnd('/')}/features/".toHttpUrl().newBuilder()
                    .addQueryParameter("apiKey", apiKey).build()
                val request = Request.Builder().url(url)
                    .apply { contextHeader?.let { header("x-featurehub", it) } }.build()
                client.newCall(request).execute().use { response ->
                    check(response.isSuccessful) { "edge answered ${response.code}" }
                    read(JsonParser.parseString(response.body!!.string()))
                }
                FeatureFetchStatus.Ready
            } catch (e: Exception) {
                FeatureFetchStatus.Failed
            }
            listeners.forEach { it(status) }
            status
        }

        /** The edge answers a list of environments, each with its features. */
        private fun read(json: JsonElement) {
            json.asJsonArray.forEach { environment ->
                environment.asJsonObject.getAsJsonArray("features")?.forEach { element ->
                    val feature = element.asJsonObject
                    val key = feature.get("key").asString
                    val value = feature.get("value")?.takeUnless { it.isJsonNull }
                    features[key] = FeatureValue(key, feature.get("type")?.asString, value)
                }
            }
        }
    }

    class FeatureValue(val key: String?, private val type: String?, private val value: JsonElement?) {
        val isSet: Boolean get() = value != null

        fun booleanValue(): Boolean? = if (type == "BOOLEAN") value?.asBoolean else null

        fun stringValue(): String? = if (type == "STRING") value?.asString else null

        fun numberValue(): Number? = if (type == "NUMBER") value?.asNumber else null

        fun rawJsonValue(): String? = if (type == "JSON") value?.asString else null
    }

    inner class SnapshotBuilder {
        private val attributes = linkedMapOf<String, String>()

        fun userId(userId: String) = apply { attributes["userkey"] = userId }
        fun country(country: CountryCode) = apply { attributes["country"] = country.value }
        fun platform(platform: Platform) = apply { attributes["device"] = platform.value }
        fun os(os: OsType) = apply { attributes["platform"] = os.value }
        fun version(version: String) = apply { attributes["version"] = version }
        fun attribute(name: String, value: String) = apply { attributes[name] = value }

        /** Targets the following polls at these attributes. */
        fun build(): Future<FeatureHubConfigSnapshot> {
            contextHeader = attributes.entries.joinToString(",") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
            return CompletableFuture.completedFuture(FeatureHubConfigSnapshot(repository))
        }
    }
}

/** The flags as evaluated for the attributes a snapshot was built with. */
class FeatureHubConfigSnapshot internal constructor(private val repository: FeatureHubConfig.FeatureRepository) {
    fun getFeature(key: String): FeatureHubConfig.FeatureValue? = repository.getFeature(key)
}
