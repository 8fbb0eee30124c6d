/*
 * Declares an entry point attached to a nullable HomeActivity and obtained from a no-argument
 * Factory.
 */
package app.home

import com.prilaria.HomeActivity

interface HomeEntryPoint {
    fun attach(activity: HomeActivity?)

    fun interface Factory {
        fun create(): HomeEntryPoint
    }
}
