/*
 * Fetches Google Places autocomplete predictions for a query and returns them sorted by distance
 * inside a Result. Requests are biased to a square around a location and limited to configured
 * countries. The search settings are read from the app settings once per instance through lazy
 * fields, so later changes to those settings are not seen. getMapAutoCompleteSearchList builds and
 * starts the request, then suspends until one of the two listeners resumes the coroutine. Failures
 * are also reported to the error reporter.
 */
package app.places

import com.google.maps.android.SphericalUtil
import app.settings.AppSettingsCache
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.prilaria.bean.algolia.GoogleSearch
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.prilaria.utils.location.LatLng
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MapAutoCompleteUseCase(
    private val placesClient: PlacesClient,
    private val appSettingsManager: AppSettingsCache
) {

    /**
     * The lazies compute on first access and are synchronized by default. The countries and radius
     * lazies both read this one, so settings are loaded at most once per instance, even when the
     * result is null.
     */
    private val googleSearchLazy: Lazy<GoogleSearch?> = lazy {
        loadGoogleSearch()
    }

    private val searchRadiusLazy: Lazy<Int> = lazy {
        computeSearchRadius()
    }

    private val countriesLazy: Lazy<List<String>?> = lazy {
        computeCountries()
    }

    // Configured countries, or the default set when none are configured
    private fun computeCountries(): List<String>? {
        // A null list and an empty list both fall back to the three default codes, so in practice
        // the result is never null or empty.
        return if (!getGoogleSearch()?.countries?.toList().isNullOrEmpty()) {
            getGoogleSearch()?.countries?.toList()
        } else {
            listOf("SA", "EG", "BH")
        }
    }

    /**
     * The radius is in meters. A missing setting or non-numeric text falls back to 1000: for
     * example, "500" gives 500 and "5km" gives 1000.
     */
    private fun computeSearchRadius(): Int {
        return getGoogleSearch()?.searchRadius?.let { radiusString ->
            radiusString.toIntOrNull()
        } ?: 1000
    }

    private fun getCountries(): List<String>? = countriesLazy.value

    private fun getSearchRadius(): Int = searchRadiusLazy.value

    private fun getGoogleSearch(): GoogleSearch? = googleSearchLazy.value

    private fun loadGoogleSearch(): GoogleSearch? {
        return appSettingsManager.getAppSettings()?.services?.googleSearch
    }

    /**
     * Places failures never surface as exceptions here; both outcomes arrive as a Result.
     * suspendCoroutine needs exactly one resume, and each listener resumes once for its own
     * outcome.
     */
    suspend fun getMapAutoCompleteSearchList(
        query: String,
        token: AutocompleteSessionToken,
        location: LatLng,
    ): Result<List<AutocompletePrediction>> = suspendCoroutine { continuation ->
        val place = location.toGoogleLatLng()
        val radius = getSearchRadius().toDouble()
        // Bias results to a box around the location, spanning the search radius diagonally
        val northEast = SphericalUtil.computeOffset(place, radius, 45.0)
        // Headings 45 and 225 put the corners radius meters away, toward the northeast and
        // southwest. With 1000 m, each corner sits about 707 m north or south and 707 m east or
        // west of the center, so the box is about 1414 m per side.
        val southWest = SphericalUtil.computeOffset(place, radius, 225.0)
        val rectangular = RectangularBounds.newInstance(southWest, northEast)

        val requestBuilder = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(rectangular)
            .setOrigin(place)
        // With null or empty countries, no country filter is set. Both branches yield the same
        // builder, so the chain continues identically.
        val builder = getCountries()
            ?.takeIf { it.isNotEmpty() }
            ?.let { requestBuilder.setCountries(it) }
            ?: requestBuilder

        builder.setSessionToken(token)
            .setQuery(query)
            .build()
            .let(placesClient::findAutocompletePredictions)
            .addOnSuccessListener(
                SuccessListenerAdapter(
                    SuccessCallback(
                        continuation = continuation,
                    )
                )
            )
            .addOnFailureListener(
                FailureCallback(
                    continuation = continuation,
                )
            )
    }

    private class SuccessCallback(
        private val continuation: Continuation<Result<List<AutocompletePrediction>>>,
    ) : (FindAutocompletePredictionsResponse) -> Unit {
        override fun invoke(response: FindAutocompletePredictionsResponse) {
            // Copies the predictions into a mutable list so they can be sorted in place. Lists of
            // zero or one element are left as they are.
            val predictions = response.autocompletePredictions
                .toMutableList()
                .apply {
                    if (size > 1) {
                        sortWith(DistanceComparator())
                    }
                }
            continuation.resume(Result.success(predictions))
        }

        /**
         * Sorts ascending by distanceMeters. compareValues treats null as smallest, so a null
         * prediction or distance sorts first; for example, null, 120, 900.
         */
        class DistanceComparator : Comparator<AutocompletePrediction?> {
            override fun compare(o1: AutocompletePrediction?, o2: AutocompletePrediction?): Int {
                return compareValues(o1?.distanceMeters, o2?.distanceMeters)
            }
        }

    }

    private class FailureCallback(
        private val continuation: Continuation<Result<List<AutocompletePrediction>>>,
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            // The message is logged under a fixed event name before resuming, so the caller sees
            // the failure only after the report call returns.
            SentryErrorReporter().logCaughtError(
                "AutocompletePlacesApiError",
                listOf(
                    android.util.Pair("err_mes", exception?.message.toString())
                )
            )
            // The exception is wrapped in Result.failure, so the caller receives it as a value
            // rather than as a thrown error.
            exception?.let { continuation.resume(Result.failure(it)) } ?: continuation.resume(
                Result.failure(Throwable())
            )
        }
    }

    /**
     * Adapts a Kotlin function type to the Play Services OnSuccessListener interface, which lets
     * SuccessCallback be written as a plain function object.
     */
    private class SuccessListenerAdapter<T>(
        private val function: (T) -> Unit,
    ) : OnSuccessListener<T> {
        override fun onSuccess(result: T) {
            function(result)
        }
    }
}
