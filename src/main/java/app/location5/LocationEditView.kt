/*
 * Screen contract a presenter drives: request location, check whether location is enabled,
 * dismiss, reach the activity and container id.
 */
package app.location5

import android.app.Activity
import androidx.annotation.IdRes
import com.prilaria.location.LoadingState

interface LocationEditView : app.base.ViewScreen {
    fun requestLocation(request: LoadingState)

    fun isLocationEnabled(): Boolean
    fun dismissScreen()

    val activity: Activity?

    @IdRes
    fun getContainerId(): Int
}
