package app.places

import android.util.Pair
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Looks up a place's coordinates with the Places SDK; apiKey is stored but not read in this class.
 */
class GeocodeApiUseCase(private val apiKey: String,private val placesClient: PlacesClient) {

    suspend fun getGeocodeByPlaceId(placeID: String, language: String): Result<LatLng> {
        return repoGetGeocodeByPlaceId(placeID, language)
    }

    private suspend fun repoGetGeocodeByPlaceId(placeID: String, language: String): Result<LatLng> = suspendCancellableCoroutine { cont ->
        val placeFields =
            listOf(com.google.android.libraries.places.api.model.Place.Field.ID, com.google.android.libraries.places.api.model.Place.Field.DISPLAY_NAME, com.google.android.libraries.places.api.model.Place.Field.LOCATION)

        // Fetch place details by placeId through the Places SDK
        val request = FetchPlaceRequest.newInstance(placeID, placeFields)

        // Only ID, NAME and LAT_LNG are requested, so fields beyond these are not populated on the
        // returned place.
        placesClient.fetchPlace(request).addOnSuccessListener { response ->
            val latLng = response.place.location
            // A place can come back without coordinates; that case is logged and returned as a
            // failure.
            if (latLng != null) {
                val geoCode = LatLng(latLng.latitude, latLng.longitude)
                cont.resume(Result.success(geoCode), null)
            } else {
                SentryErrorReporter().logCaughtError(
                    "GeocodePlaceIdError",
                    null,
                    listOf(
                        Pair("err_mes", "LatLng is null"),
                        Pair("status", "400")
                    )
                )
                cont.resume(
                    Result.failure(
                        Throwable("LatLng is null")
                    ),
                    null
                )
            }
        }.addOnFailureListener { exception ->

            // Report the failure
            val errorMessage = exception.message ?: "Unknown error occurred"
            // The SDK failure is logged with its message, or a fallback text when it has none, and
            // then wrapped as the failure cause.
            SentryErrorReporter().logCaughtError(
                "GeocodePlaceIdError",
                null,
                listOf(
                    Pair("err_mes", errorMessage)
                )
            )
            cont.resume(
                Result.failure(
                    Throwable(exception)
                ),
                null
            )
        }
    }

}
