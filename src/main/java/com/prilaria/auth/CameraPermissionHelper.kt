/*
 * Asks for the camera permission on behalf of an AppCompatActivity and reports the outcome through
 * CameraPermissionCallback. Both result launchers are registered in property initializers, so the
 * helper must be built before the activity reaches STARTED, as registerForActivityResult requires.
 * requestCameraPermission either shows the system dialog or, once the user has been asked and the
 * system will no longer show it, opens this app's settings page. Each path ends by calling
 * onPermissionGranted or onPermissionDenied. A stored "is_camera_permission_asked" flag in
 * SessionManager records that the system dialog has returned at least once.
 */
package com.prilaria.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import app.common.SessionManager
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraPermissionHelper(
    private val activity: AppCompatActivity,
    private val callback: CameraPermissionCallback
) {

    interface CameraPermissionCallback {
        fun onPermissionDenied()
        fun onPermissionGranted()
    }

    fun getPreferences():SessionManager{
        return PrilariaApp.getInstance().getPrefs()
    }

    /**
     * Receives the return from the app settings page opened by callSettingActivity.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResultPermissionGranted(result)
        }

    /**
     * Receives the answer from the system permission dialog started in requestCameraPermission.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onActivityResultCameraPermissionRequested(isGranted)
        }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun onActivityResultCameraPermissionRequested(isGranted: Boolean) {
        // The flag is set on every answer, granted or denied. Later calls use it to tell "never
        // asked" apart from "asked and blocked", because shouldShowRequestPermissionRationale is
        // false in both cases.
        getPreferences().saveUniBoolean("is_camera_permission_asked", true)
        if (isGranted) {
            callback.onPermissionGranted()
        } else {
            callback.onPermissionDenied()
        }
    }

    private fun onActivityResultPermissionGranted(result: ActivityResult) {
        // Back from the settings screen: re-check the permission
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) {
            if (hasCameraPermission()) {
                callback.onPermissionGranted()
            } else {
                callback.onPermissionDenied()
            }
        }
    }

    fun callSettingActivity() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        // The launch runs in the activity lifecycle's scope, so it is dropped if the lifecycle is
        // destroyed first.
        activity.lifecycle.coroutineScope.launch {
            settingsLauncher.launch(intent)
        }
    }

    fun requestCameraPermission() {
        val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.CAMERA
        )
        val isCameraAsked: Boolean = getPreferences().getUniBoolean("is_camera_permission_asked")

        when {
            // Already asked and the system will not show the dialog again: send the user to the app settings
            !shouldShowRequestPermissionRationale && isCameraAsked && !hasCameraPermission() -> {
                callSettingActivity()
            }
            else -> {
                // If the permission is already granted, the launcher reports true without asking
                // the user again.
                CoroutineScope(activity.lifecycle.coroutineScope.coroutineContext).launch {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }
}
