/*
 * Runs a face verification check for an Activity and turns each result from the view model into
 * listener calls. verifyIfNeeded asks the view model to fetch, and the answer returns through the
 * LiveData observer registered in init. Each result first updates the loading state and pending. A
 * success then either completes or shows a warning dialog whose buttons retake the image through
 * onRedirect or finish through onComplete. A failure with a message shows a toast and completes
 * after a delay.
 */
package com.prilaria.auth

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.Utils
import app.dialog.ClientConfig
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.graphql.GetLatestResultQuery
import app.profile.FaceVerificationViewModel
import com.prilaria.R
import com.prilaria.ResultInfo
import kotlinx.coroutines.launch

class FaceVerifier(private val lifecycleOwner: LifecycleOwner, private val faceVerificationViewModel: FaceVerificationViewModel, val faceVerificationCallback: FaceVerifierListener) {
    /**
     * The cast runs at construction and throws ClassCastException if the owner is not an Activity.
     */
    val activity = lifecycleOwner as Activity
    val helper by lazy { createHelper() }
    /**
     * Mirrors isProgress of the most recent result; only handleVerificationResult sets it.
     */
    var pending:Boolean = false

    init {
        lifecycleOwner.lifecycleScope.launch {
            // The observer is tied to the owner's lifecycle, so results arrive only while it is
            // active and stop when it is destroyed.
            faceVerificationViewModel.verificationResultLiveData.observe(lifecycleOwner) { handleVerificationResult(it) }
        }
    }

    private fun createHelper():Utils {
        return Utils(activity)
    }

    private fun handleVerificationResult(result: ResultInfo<GetLatestResultQuery.FaceRecognition>) {
        faceVerificationCallback.onLoadingChanged(result.isProgress)
        pending = result.isProgress
        if (result.isSuccess) {
            val faceRecognition = result.raw as GetLatestResultQuery.FaceRecognition
            val latestVerifyAttempt = faceRecognition.latestVerifyAttempt
            // A null attempt or an unrecognised result string falls to else and completes. This is
            // why the !! in the other branches only runs on a non-null attempt.
            when (latestVerifyAttempt?.result) {
                "success" ->  faceVerificationCallback.onComplete()
                "no_more_attempts_left" -> showFaceWarning( 0, latestVerifyAttempt!!)
                "failure", "pending" -> {
                    // Negative counts are clamped, so -1 becomes 0 and gets the same styling as no
                    // attempts left.
                    faceVerificationViewModel.attemptCount = faceRecognition.verifyAttemptsLeft.coerceAtLeast(0)
                    showFaceWarning(faceVerificationViewModel.attemptCount, latestVerifyAttempt!!)
                }
                else -> faceVerificationCallback.onComplete()
            }
        }
        if (result.isFailure) {
            val failure = result.raw as ResultInfo.Failure
            // A failure without a message shows no toast and never calls onComplete.
            failure.message?.let { message ->
                DialogUtils.showErrorToast(activity, message)
                // Waits 2000 ms so the toast can be read before the flow finishes.
                helper.postDelayed(2000) { finishVerification() }
            }
        }
    }

    fun finishVerification() {
        faceVerificationCallback.onComplete()
    }

    private fun showFaceWarning(warningCnt: Int, latestVerifyAttempt: GetLatestResultQuery.LatestVerifyAttempt) {
        // Any count of 0 or less picks the error icon, the error colour, the back label and
        // extraFlag. For example, 2 attempts left gives the yellow icon, the ternary colour and
        // cancel.
        val iconResId = if (warningCnt <= 0) R.drawable.ic_chat_error_warning else R.drawable.ic_warning_yellow_round
        val warningColorRes = if (warningCnt <= 0) R.color.error_color else R.color.ternary_color
        val negativeText = activity.getString(if (warningCnt <= 0) R.string.lbl_back else R.string.btn_cancel)
        val extraFlag = warningCnt <= 0

        ClientConfig.Builder.create(activity)
            .setMessage(latestVerifyAttempt.errorMessage)
            .setTitle(latestVerifyAttempt.errorTitle)
            .setIconResId(iconResId)
            .setAllCaps(false)
            .setCancelable(false)
            .setScaleType(ImageView.ScaleType.FIT_XY)
            .setWarningText(latestVerifyAttempt.errorSubtitle)
            .setWarningColorRes(warningColorRes)
            .setPositiveText(activity.getString(R.string.lbl_re_take_image))
            .setNegativeText(negativeText)
            .setNegativeTextColorRes(R.color.secondary_color)
            .setPositiveTextColorRes(R.color.sky_blue_color)
            .setStacked(true)
            .setExtraFlag(extraFlag)
            .setListener(object: DialogListener {
                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                    faceVerificationCallback.onComplete()
                }

                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    // Null URLs are passed on as empty strings.
                    faceVerificationCallback.onRedirect(latestVerifyAttempt.redirectUrl.orEmpty(), latestVerifyAttempt.completeUrl.orEmpty())
                }

            })
            .build()
            .show()
    }

    fun verifyIfNeeded() {
        // A fetch starts only when both Utils checks pass.
        if (helper.isClickAllowed() && Utils.isNetworkAvailable(activity)) {
            val value = faceVerificationViewModel.verificationResultLiveData.value
            // A null value means no result has arrived yet. An in-progress value skips the call,
            // so repeated taps do not start overlapping fetches.
            if (value == null || !value.isProgress) {
                faceVerificationViewModel.fetchVerificationResult()
            }
        }
    }

    interface FaceVerifierListener {
        fun onLoadingChanged(isLoading: Boolean)
        fun onRedirect(redirectUrl: String, completeUrl: String)
        fun onComplete()
    }
}
