/*
 * On each permission-check event, recomputes the mic denial flag from the live RECORD_AUDIO grant
 * and whether the request was already made.
 */
package butler.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

internal class PermissionCollector(
    private val context: Context,
    private val micPermissionRequested: State<Boolean>,
    private val permissionDenied: MutableState<Boolean>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = handlePermission(value)

    private suspend fun handlePermission(value: Unit) {
        // Only report a denial once the permission has been asked for
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_DENIED && micPermissionRequested.value
        ) {
            permissionDenied.value = true
        } else {
            // Every other case clears the flag, e.g. a grant made later in system settings resets
            // the mic icon on the next check.
            permissionDenied.value = false
        }
    }
}
