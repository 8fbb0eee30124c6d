package app.network.api

/**
 * Network settings read outside the Retrofit interfaces. PREFS_KEY is the tracking service's base
 * URL (AppConstants.prefsKey hands it to React Native as the "tracking" endpoint); a placeholder
 * host like the other endpoints there.
 */
object NetworkConstants {
    const val PREFS_KEY: String = "https://tracking-api.courier.example/v1/"
}
