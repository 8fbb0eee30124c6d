package app.config

import app.common.SessionManager
import butler.ButlerApi
import com.prilaria.utils.PrilariaApp

/**
 * A singleton that holds the application's configuration.
 * It loads the configuration through the session manager
 * and provides it to the rest of the app.
 */
object ConfigHolder {

    // Reading it before `loadConfig()` has run throws.
    lateinit var config: AppConfig
        private set // Only set via `loadConfig()`

    /**
     * Set only inside loadConfig(), so it is never read before that runs.
     */
    private lateinit var sessionManager: SessionManager

    /**
     * Initializes and loads the configuration from the stored preferences.
     */
    fun loadConfig() {
        // The session manager is fetched on each load, so this needs the app component to be
        // ready.
        sessionManager = PrilariaApp.appComponent().sessionManager()

        val baseUrl = sessionManager.getUniString("pref_base_url")
        // Only the orchestrator URL has a fallback; the other values come back as stored.
        val orchestratorUrl = sessionManager.getUniStringOrDefault("pref_orchestrator_url", ButlerApi.getOrchestratorUrl())
        val businessBaseUrl = sessionManager.getUniString("pref_business_base_url")
        val basePrNumber = sessionManager.getUniString("pref_base_url_pr")
        val orchestratorPrNumber = sessionManager.getUniString("pref_orchestrator_url_pr")

        // Each call replaces the whole config, so calling again after preferences change reloads
        // every field together.
        config = AppConfig(
            baseUrl = baseUrl,
            orchestratorUrl = orchestratorUrl,
            businessBaseUrl = businessBaseUrl,
            basePrNumber = basePrNumber,
            orchestratorPrNumber = orchestratorPrNumber
        )
    }
}
