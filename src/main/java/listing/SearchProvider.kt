/*
 * Picks the listing search backend from the listingProvider string in the settings.
 */
package listing

import com.prilaria.bean.algolia.AppSettingsBean

enum class SearchProvider(val value: String) {
    ALGOLIA("algolia"),
    DEFAULT("prilaria");

    companion object {
        fun fromSettings(appSettingsBean: AppSettingsBean?): SearchProvider {
            val provider = appSettingsBean?.features?.listingProvider
            // The match is exact and case-sensitive. Null settings, a missing provider or an
            // unknown provider all fall back to DEFAULT.
            return values().find { it.value == provider } ?: DEFAULT
        }
    }
}
