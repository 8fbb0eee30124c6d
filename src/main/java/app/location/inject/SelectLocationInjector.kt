/*
 * Declares injection entry points for the two select-location activities, plus a nested Factory
 * that creates an injector.
 */
package app.location.inject

import com.prilaria.location.NewSelectLocationActivity
import com.prilaria.location.SelectLocationActivity

interface SelectLocationInjector {
    fun injectNewSelectLocationActivity(activity: NewSelectLocationActivity)
    interface Factory {
        fun create(): SelectLocationInjector
    }
    fun injectSelectLocationActivity(activity: SelectLocationActivity)
}
