package api

/**
 * The Google Places web API client NetworkModule.provideRoutesApi builds with Retrofit (next to
 * RoutesApi on routes.googleapis.com). No built code calls an endpoint of it yet, so it declares
 * none.
 */
interface PlacesApi {
    companion object {
        const val BASE_URL = "https://places.googleapis.com/"
    }
}
