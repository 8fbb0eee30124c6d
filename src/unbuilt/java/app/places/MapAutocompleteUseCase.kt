package app.places

import app.settings.AppSettingsCache
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Places autocomplete for the location search: predictions for the typed text, ranked and
 * measured from the user's point, within one session token.
 */
class MapAutocompleteUseCase(
    private val placesClient: PlacesClient,
    private val appSettingsCache: AppSettingsCache
) {

    suspend fun searchPredictions(
        query: String?,
        sessionToken: AutocompleteSessionToken,
        origin: LatLng
    ): Result<List<AutocompletePrediction>> = suspendCancellableCoroutine { cont ->
        val googleOrigin = origin.toGoogleLatLng()
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query.orEmpty())
            .setSessionToken(sessionToken)
            .setOrigin(googleOrigin)
            .build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                if (cont.isActive) cont.resume(Result.success(response.autocompletePredictions))
            }
            .addOnFailureListener { error ->
                if (cont.isActive) cont.resume(Result.failure(error))
            }
    }
}
