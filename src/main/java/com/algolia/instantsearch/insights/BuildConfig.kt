package com.algolia.instantsearch.insights

/**
 * Holds only the library version string, exposed as a compile-time constant.
 */
object BuildConfig {

    /**
     * Version name of insights-android
     */
    const val INSIGHTS_VERSION = "2.9.0"

}
