package app.config

/**
 * A read-only configuration object holding the environment URLs and PR numbers.
 */
data class AppConfig(
    val baseUrl: String,
    val orchestratorUrl: String,
    val businessBaseUrl: String,
    val basePrNumber: String,
    val orchestratorPrNumber: String
) {
    /**
     * Every field is printed in full, so this string exposes all URLs and PR numbers wherever it
     * is logged.
     */
    override fun toString(): String {
        return "AppConfig(baseUrl=$baseUrl, orchestratorUrl=$orchestratorUrl, businessBaseUrl=$businessBaseUrl, basePrNumber=$basePrNumber, orchestratorPrNumber=$orchestratorPrNumber)"
    }
}
