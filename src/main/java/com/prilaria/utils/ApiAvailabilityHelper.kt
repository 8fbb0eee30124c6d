/*
 * Decides whether Google Play services or Huawei Mobile Services can be used, checking Google
 * first and Huawei second. Both probes read the application instance from PrilariaApp and report
 * false when it is null. When neither service works, checkAvailability shows at most one
 * resolution dialog, preferring Google's, and cancelling that dialog finishes the activity.
 */
package com.prilaria.utils

import android.app.Activity
import android.content.DialogInterface
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object ApiAvailabilityHelper {

    @JvmStatic
    fun checkAvailability(activity: Activity): Boolean {
        // Returns true as soon as either probe succeeds; the dialog branch runs only when both
        // fail, and it always returns false.
        return when {
            isGmsAvailable() -> true
            isHmsAvailable() -> true
            else -> {
                val gmsApi = GoogleApiAvailability.getInstance()
                val gmsDialog = gmsApi
                    .getErrorDialog(activity, gmsApi.isGooglePlayServicesAvailable(activity), 0)

                // A null Google dialog means the Huawei dialog is tried instead.
                if (gmsDialog != null) {
                    gmsDialog.setOnCancelListener { onGmsDialogCancel(activity, it) }
                    gmsDialog.show()
                    // Returning here keeps both dialogs from showing at once.
                    return false
                }

                val hmsApi = HuaweiApiAvailability.getInstance()
                val hmsDialog = hmsApi
                    .getErrorDialog(activity, hmsApi.isHuaweiMobileServicesAvailable(activity), 0)

                if (hmsDialog != null) {
                    hmsDialog.setOnCancelListener { onHmsDialogCancel(activity, it) }
                    hmsDialog.show()
                }
                false
            }
        }
    }

    private fun onGmsDialogCancel(activity: Activity, dialogInterface: DialogInterface) {
        activity.finish()
    }

    private fun onHmsDialogCancel(activity: Activity, dialogInterface: DialogInterface) {
        activity.finish()
    }

    private const val TAG = "HmsGmsUtil"

    @JvmStatic
    fun isGmsAvailable(): Boolean {
        val context = PrilariaApp.getInstance()
        val result = context?.let {
            // Only ConnectionResult.SUCCESS counts; any other status code gives false.
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it) == ConnectionResult.SUCCESS
        } ?: false
        StringBuilder().apply {
            append("isGmsAvailable: ")
            append(result)
        }
        return result
    }

    @JvmStatic
    fun isHmsAvailable(): Boolean {
        val context = PrilariaApp.getInstance()
        val result = context?.let {
            // Only a status of 0 counts as available.
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(it) == 0
        } ?: false
        StringBuilder().apply {
            append("isHmsAvailable: ")
            append(result)
        }
        return result
    }

    /**
     * For example, Huawei true and Google false gives true, while both true gives false.
     */
    @JvmStatic
    fun isHmsOnly(): Boolean = isHmsAvailable() && !isGmsAvailable()
}
