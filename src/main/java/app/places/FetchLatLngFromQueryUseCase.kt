/*
 * Turns a map share link into coordinates by sending it to the backend's short-URL parser and
 * waiting for the Retrofit callback inside a cancellable coroutine. The public suspend method only
 * forwards to the private bridge. The bridge maps every response shape to a Result instead of
 * throwing: success carries a LatLng, and any failure carries a Throwable. Cancelling the
 * coroutine cancels the HTTP call, and callbacks that arrive after that cancel are ignored.
 */
package app.places

import com.prilaria.bean.GoogleShareUrlBean
import com.prilaria.utils.location.LatLng
import app.network.api.MainApi
import app.common.Utils
import kotlinx.coroutines.suspendCancellableCoroutine
import app.search.ApiMessageException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.common.ViewUtils

class FetchLatLngFromQueryUseCase(
    private val repo: MainApi
) {
    suspend fun getLatLngFromQuery(input: String): Result<LatLng> {
        return fetchLatLngFromUrl(input)
    }

    /**
     * The request body is a single-entry map keyed "url", and the input string is sent exactly as
     * given.
     */
    private suspend fun fetchLatLngFromUrl(url: String): Result<LatLng> = suspendCancellableCoroutine { cont ->
        val params = hashMapOf(
            "url" to url
        )
        val call = repo.parseShortMapUrl(params)

        call.enqueue(object : Callback<GoogleShareUrlBean?> {
            override fun onResponse(
                call: Call<GoogleShareUrlBean?>,
                response: Response<GoogleShareUrlBean?>
            ) {
                // Returns without resuming once the call has been cancelled, which this code does
                // from its cancellation paths.
                if (call.isCanceled) return
                Utils.runSafely {
                    if (response.isSuccessful) {
                        (
                            response.body()?.let { body ->
                                body.let {
                                    val lat = it.latitude
                                    val lng = it.longitude
                                    val code = it.code
                                    // Success needs a code of 300 or less plus both coordinates; a
                                    // null code is reported as a failure.
                                    if (code != null && code <= 300 && lat != null && lng != null) {
                                        cont.resume(Result.success(LatLng(lat, lng))) { call.cancel() }
                                    } else {
                                        // Code 400 becomes an ApiMessageException carrying the
                                        // server message, or an empty string if that is null, so
                                        // callers can tell it apart. For example, code 500, code
                                        // 301, or code 200 with a missing latitude each give a
                                        // plain Throwable with that message.
                                        cont.resume(
                                            Result.failure(
                                                if (code == 400) ApiMessageException(it.message.orEmpty()) else Throwable(
                                                    it.message
                                                )
                                            )
                                        ) {
                                            call.cancel()
                                        }
                                    }
                                }
                            }
                        ) ?: run {
                            // A successful HTTP status with a null body still fails, with a
                            // Throwable that has no message.
                            cont.resume(Result.failure(Throwable())) { call.cancel() }
                        }
                    } else {
                        // Any status outside 200–299 fails the same way, without reading the error
                        // body.
                        cont.resume(Result.failure(Throwable())) { call.cancel() }
                    }
                }
            }

            override fun onFailure(call: Call<GoogleShareUrlBean?>, t: Throwable) {
                if (call.isCanceled) return
                Utils.runSafely {
                    // The transport error t is dropped, so callers only see a bare Throwable.
                    cont.resume(Result.failure(Throwable())) { call.cancel() }
                }

            }
        })

        cont.invokeOnCancellation {
            call.cancel() // Cancel the request if the coroutine is cancelled
        }
    }
}
