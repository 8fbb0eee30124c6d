/*
 * Fetches Firebase Remote Config on the IO dispatcher and copies selected keys into session
 * storage and shared app state. fetchRemoteConfig checks connectivity first, then suspends in
 * fetchRemoteConfigValues. That helper applies a one-hour minimum fetch interval and chains
 * fetchAndActivate through two nested listeners that resume the coroutine with the outcome. The
 * four save steps run only after a successful activation, each reading one key from the activated
 * config. Two keys are stored as raw strings through sessionManager, while app_config and
 * prilaria_direct_dialogs are parsed into app.common.AppConstants and AppPrefs.
 */
package app.remoteconfig

import app.common.AppConstants
import app.common.Utils
import app.extensions.ConfigParser
import app.common.Logger
import app.common.SentrySampleRateProvider
import app.common.SessionManager
import app.di.ServiceLocator
import app.featureflags.FeatureFlagManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.prilaria.utils.AppPrefs
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class RemoteConfigRepo(
    private val sessionManager: SessionManager = ServiceLocator.appComponent().sessionManager(),
) {

    /**
     * Used as the minimum fetch interval, so within an hour of the last fetch Firebase serves its
     * cached values instead of contacting the server.
     */
    private val cacheExpirySeconds: Long = 3600 // 1 hour cache expiry
    private var remoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()

    /**
     * Fetch Remote Config values asynchronously.
     */
    suspend fun fetchRemoteConfig(objUtils: Utils) = withContext(Dispatchers.IO) {
        // Offline calls return without touching any stored value, so whatever the previous fetch
        // saved stays in effect.
        if (!objUtils.isNetworkConnected) return@withContext // Skip fetching if no internet

        // Exceptions from the fetch, the parsers or the save steps are logged and not rethrown, so
        // callers never see a failure from this method.
        try {
            // Suspends until ActivateCompleteListener resumes the continuation with the task's
            // success flag.
            val isFetchSuccessful = fetchRemoteConfigValues(remoteConfig)
            if (isFetchSuccessful) {
                saveAppConfig()
                saveDirectDialogs()
                saveButlerApiConfig()
                saveBrisatixConfig()
            }
            else
                Logger.error("Remote Config fetch failed")
        } catch (e: Exception) {
            Logger.error("Error fetching Remote Config: ${e.message}")
        }
    }
    private fun saveBrisatixConfig() {
        // A null or empty value is skipped silently, leaving any earlier stored string in place;
        // the same rule applies to butler_api_config below.
        val json = remoteConfig?.getString("brisatix_config")
        if (!json.isNullOrEmpty()) {
            sessionManager.saveUniString("brisatix_config",json)
        }
    }
    private fun saveButlerApiConfig() {
        val json = remoteConfig?.getString("butler_api_config")
        if (!json.isNullOrEmpty()) {
            sessionManager.saveUniString("butler_api_config",json)
        }
    }
    private fun saveAppConfig() {
        val json = remoteConfig?.getString("app_config")
        if (!json.isNullOrEmpty()) {
            // Users without a stored country code are treated as "SA" for keyword selection.
            val userDetail = AppConstants.getUserDetail()
            val userCountryCode  = userDetail?.user?.countryCode ?: "SA"
            // If parsing fails or search_data is null, the let block is skipped entirely, so
            // neither keywords nor AppPrefs are updated and the parse error is logged instead.
            ConfigParser.parseAppConfig(json)?.search_data?.let {
                // Positions are filled only while the list is empty, so later fetches never
                // replace them.
                if (AppConstants.selectedPositions.isEmpty()) {
                    AppConstants.selectedPositions.addAll(it.popular_keywords.service_ID)
                }
                // The country match ignores case. For example, an Arabic user with "eg" gets
                // egypt.ar, while an English user with "AE" falls through to saudi_arabia.en,
                // because every unknown country uses the Saudi lists.
                val selectLaguageList: List<String?> = if(AppPrefs.isArabic && "SA".equals(userCountryCode,true)) {
                    it.popular_keywords.saudi_arabia.ar
                }else if(AppPrefs.isArabic && "EG".equals(userCountryCode,true)) {
                    it.popular_keywords.egypt.ar
                }else if(!AppPrefs.isArabic && "SA".equals(userCountryCode,true)){
                    it.popular_keywords.saudi_arabia.en
                } else if (!AppPrefs.isArabic && "EG".equals(userCountryCode,true)) {
                    it.popular_keywords.egypt.en
                }else{
                    if (AppPrefs.isArabic) {
                        it.popular_keywords.saudi_arabia.ar
                    } else {
                        it.popular_keywords.saudi_arabia.en
                    }
                }
                // Both branches leave selectedStrings equal to the chosen list, so unlike
                // selectedPositions the keywords are replaced on every successful fetch.
                if (AppConstants.selectedStrings.isEmpty()) {
                    AppConstants.selectedStrings.addAll(selectLaguageList)
                } else {
                    AppConstants.selectedStrings.clear()
                    AppConstants.selectedStrings.addAll(selectLaguageList)
                }

            // The JSON is parsed a second time here, and the full result goes to AppPrefs only on
            // the path where search_data was present.
            AppPrefs.applyAppConfig(ConfigParser.parseAppConfig(json))
            } ?: Logger.error("Failed to parse allowed regions")
        } else {
            Logger.error("App Config JSON is null or empty.")
        }
    }

    private fun saveDirectDialogs() {
        val config = remoteConfig?.getString("prilaria_direct_dialogs")
        if (!config.isNullOrEmpty()) {
            // A parse failure leaves the previous quaroDexConfig unchanged and logs nothing.
            val parsedConfig = ConfigParser.parseQuaroDexConfig(config)
            if (parsedConfig != null) {
                AppConstants.quaroDexConfig = parsedConfig
            }
        } else {
            Logger.error("Dispatchly Direct Dialogs JSON is null or empty.")
        }
    }

    /**
     * Helper function to fetch Remote Config values and return status.
     */
    private suspend fun fetchRemoteConfigValues(
        firebaseRemoteConfig: FirebaseRemoteConfig?,
    ): Boolean {
        // The coroutine resumes only from ActivateCompleteListener, so this call waits for both
        // chained Firebase tasks to complete.
        return suspendCancellableCoroutine { continuation ->
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpirySeconds)
                .build()

            // The fetch is started from the settings task's completion listener, so the one-hour
            // interval is in place before fetchAndActivate runs.
            firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
                ?.addOnCompleteListener(FetchCompleteListener(firebaseRemoteConfig, continuation))
        }
    }

    private class FetchCompleteListener(
        private val remoteConfig: FirebaseRemoteConfig,
        private val continuation: CancellableContinuation<Boolean>,
    ) : OnCompleteListener<Void> {

        /**
         * The settings task's own result is not inspected; fetchAndActivate runs whether or not
         * setConfigSettingsAsync succeeded.
         */
        override fun onComplete(task: Task<Void>) {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(ActivateCompleteListener(continuation))
        }
        private class ActivateCompleteListener(
            private val continuation: CancellableContinuation<Boolean>,
        ) : OnCompleteListener<Boolean> {
            /**
             * Only isSuccessful decides the outcome, so a successful fetch that activates no new
             * values still resumes with true.
             */
            override fun onComplete(task: Task<Boolean>) {
                // isActive is false once the coroutine has been cancelled, and the result is then
                // dropped.
                if (continuation.isActive) { // Ensure continuation is resumed only once
                    if (task.isSuccessful) {
                        Logger.debug("Remote Config fetch successful.")
                       // Each successful fetch sets the feature flag to the inverse of
                       // SentrySampleRateProvider.isEnabled().
                       FeatureFlagManager.getInstance().setEnabled(!SentrySampleRateProvider.isEnabled())
                        continuation.resume(true)
                    } else {
                        Logger.error("Loading RemoteConfig failed: ${task.exception}")
                        continuation.resume(false)
                    }
                }
            }
        }
    }

}
