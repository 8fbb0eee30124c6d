// Stands in for the targeting attributes of the feature-flag client that features/FeatureHubHelper
// uses (`targeting.*`; a FeatureHub-like SDK under names that no served library has): the country,
// platform and OS a flag snapshot is evaluated for, sent to the edge server in snake_case.
package targeting

import java.util.Locale

class CountryCode private constructor(val value: String) {
    override fun equals(other: Any?) = other is CountryCode && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value

    companion object {
        @JvmField
        val SAUDI_ARABIA = CountryCode("saudi_arabia")

        /** Every country the platform knows, by its English name in snake_case. */
        private val known: Set<String> by lazy {
            Locale.getISOCountries().map {
                Locale("", it).getDisplayCountry(Locale.US).lowercase(Locale.US).replace(" ", "_")
            }.toSet()
        }

        @JvmStatic
        fun fromDisplayName(name: String): CountryCode? = if (name in known) CountryCode(name) else null
    }
}

enum class Platform(val value: String) {
    MOBILE("mobile"),
}

enum class OsType(val value: String) {
    ANDROID("android"),
}
