package com.prilaria.auth

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for the camera permission the face verification needs and reports the answer. Must be
 * created before the activity starts (the result launcher is registered on construction).
 */
class PermissionHelper(activity: ComponentActivity, private val listener: Listener) {

    interface Listener {
        fun onGranted()
        fun onDenied()
    }

    private val launcher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) listener.onGranted() else listener.onDenied()
        }

    fun requestPermission() {
        launcher.launch(Manifest.permission.CAMERA)
    }
}
