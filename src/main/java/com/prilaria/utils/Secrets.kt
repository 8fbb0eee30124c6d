/*
 * Exposes native functions that each take a package name and return a configuration string. The
 * companion's init loads the native library "values" when the class is initialized, so this
 * happens before any of these functions can run.
 */
package com.prilaria.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.common.Logger

class Secrets {

    companion object {
        /**
         * The companion's init runs as part of initializing Secrets, so the load is attempted once
         * per class loader.
         */
        init {
            try {
                System.loadLibrary("values")
            } catch (e: UnsatisfiedLinkError) {
                Logger.error("Secrets Failed to load native library: ${e.message}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Every getter is implemented natively, and its result comes only from the native library. The
     * package name is passed through unchanged.
     */
    external fun getCaptchaSiteKey(packageName: String): String
    external fun getAmplitudeProductionKey(packageName: String): String
    external fun getAmplitudeStagingKey(packageName: String): String
    external fun getBureauCredentialId(packageName: String): String
    external fun getBureauProdCredentialId(packageName: String): String
    external fun getIntercomApiProductionKey(packageName: String): String
    external fun getIntercomApiStagingKey(packageName: String): String
    external fun getIntercomAppIdProductionKey(packageName: String): String
    external fun getIntercomAppIdStagingKey(packageName: String): String
    external fun getPlacesApiProductionKey(packageName: String): String
    external fun getPlacesApiStagingKey(packageName: String): String
    external fun getBrisaTixKey(packageName: String): String
    external fun getButlerGoogleServicesApiProductionKey(packageName: String): String
    external fun getButlerGoogleServicesApiStagingKey(packageName: String): String
    external fun getProductionApiKey(packageName: String): String
    external fun getStagingApiKey(packageName: String): String
    external fun getFeatureHubAPIPreviewKey(packageName: String): String
    external fun getFeatureHubAPIProductionKey(packageName: String): String
    external fun getFeatureHubAPIStagingKey(packageName: String): String

}
