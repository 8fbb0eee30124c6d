/*
 * Maps an ISO country code to a CountryCode through its US-English display name, and returns Saudi
 * Arabia for null, blank or unmatched input.
 */
package features

import targeting.CountryCode

import java.util.Locale

/**
 * Resolves ISO country codes to [CountryCode], falling back to Saudi Arabia.
 */
internal object CountryResolver {

    fun fromIsoCode(isoCode: String?): CountryCode {
        if (isoCode.isNullOrBlank()) return CountryCode.SAUDI_ARABIA
        val upperCode = isoCode.uppercase(Locale.US)

        val countryName = try {
            Locale("", upperCode).getDisplayCountry(Locale.US)
        } catch (_: Exception) {
            null
        }

        if (countryName == null) return CountryCode.SAUDI_ARABIA

        // For example, "sa" becomes "SA", then "Saudi Arabia", then "saudi_arabia" for the lookup.
        return CountryCode.fromDisplayName(countryName.lowercase(Locale.US).replace(" ", "_"))
            ?: CountryCode.SAUDI_ARABIA
    }
}
