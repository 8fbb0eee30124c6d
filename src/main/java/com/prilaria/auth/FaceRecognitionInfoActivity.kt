/*
 * Screen that explains face verification and, on confirm, makes sure the camera permission is held
 * before asking the view model for verification links. If permission is missing, a dialog leads to
 * the permission helper, whose grant callback triggers the same fetch, so both paths end in
 * webLinksLiveData. Each observed result drives the loader and, on success with both URLs present,
 * opens the verification web view and closes this screen. Failures with a message show an error
 * toast instead.
 */
package com.prilaria.auth

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prilaria.R
import com.prilaria.ResultInfo
import androidx.core.view.isVisible
import app.common.Utils
import app.common.ViewUtils
import app.dialog.DialogListener
import app.binding.FaceRecognitionInfoBinding
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import app.graphql.FaceRecognitionVerifyMutation
import kotlinx.coroutines.launch
import app.profile.FaceVerificationViewModel
import app.extensions.setVisible

class FaceRecognitionInfoActivity : BaseActivity(), View.OnClickListener {
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, FaceRecognitionInfoActivity::class.java)
    }

    /**
     * Built lazily on first use, which is setContentView in onCreate, so later calls reuse one
     * inflated layout.
     */
    private val binding by lazy { inflateBinding(this) }
    private val viewModel by viewModels<FaceVerificationViewModel>()
    /**
     * Created with the activity, so the grant callback can run the same fetch that
     * startFaceVerification runs when permission is already held.
     */
    private val permissionHelper =
        CameraPermissionHelper(this, object : CameraPermissionHelper.CameraPermissionCallback {
            override fun onPermissionGranted() {
                viewModel.fetchWebLinks()
            }

            override fun onPermissionDenied() {}
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindClickListeners()
        registerObservers()
    }

    override fun onClick(view: View) {
        // Matches on view identity, so clicks from any other view fall through and do nothing.
        when (view) {
            binding.btnConfirm -> startFaceVerification()
            binding.ivClose -> navigateBack()
        }
    }

    /**
     * Loader and overlay always switch together, keeping the overlay over the content for as long
     * as the request runs.
     */
    private fun showLoader(inProgress: Boolean) {
        binding.lvLoader.isVisible = inProgress
        binding.vOverlay.setVisible(inProgress)
    }

    private fun inflateBinding(activity: FaceRecognitionInfoActivity): FaceRecognitionInfoBinding =
        FaceRecognitionInfoBinding.inflate(LayoutInflater.from(activity))

    private fun bindClickListeners() {
        ViewUtils.setClickListener(binding.btnConfirm, this)
        ViewUtils.setClickListener(binding.ivClose, this)
    }

    private fun navigateBack() {
        // Goes through the dispatcher so any registered back callbacks still run before the
        // activity closes.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun launchWebView(
        redirectUrl: String,
        completeUrl: String,
    ) {
        lifecycleScope.launch {
            startActivity(
                FaceVerificationWebViewActivity.createIntent(
                    context = this@FaceRecognitionInfoActivity,
                    redirectURL = redirectUrl,
                    completeURL = completeUrl,
                ),
            )
            // Finishing after the launch removes this screen from the back stack, so leaving the
            // web view does not return here.
            finish()
        }
    }

    private fun startFaceVerification() {
        if (Utils.checkPermissionGranted(Manifest.permission.CAMERA, this)) {
            viewModel.fetchWebLinks()
        } else {
            showCameraPermissionDialog()
        }
    }

    private fun registerObservers() {
        lifecycleScope.launch {
            viewModel.webLinksLiveData.observe(this@FaceRecognitionInfoActivity) { result ->
                handleViewState(result)
            }
        }
    }

    /**
     * Progress, success and failure are checked one after another, so the loader state is set for
     * every result before either outcome is handled.
     */
    private fun FaceRecognitionInfoActivity.handleViewState(result: ResultInfo<FaceRecognitionVerifyMutation.Data>) {
        showLoader(result.isProgress)
        if (result.isSuccess) {
            (result.raw as FaceRecognitionVerifyMutation.Data)
                .faceRecognition
                ?.verify
                ?.verifyAttempt
                ?.let { verifyAttempt ->
                    val redirectUrl = verifyAttempt.redirectUrl
                    val completeUrl = verifyAttempt.completeUrl
                    // Both URLs must be non-empty; if either is null or empty, no web view opens
                    // and the screen stays as it is.
                    if (!redirectUrl.isNullOrEmpty() && !completeUrl.isNullOrEmpty()) {
                        launchWebView(
                            redirectUrl = redirectUrl,
                            completeUrl = completeUrl,
                        )
                    }
                }
        }
        // A toast appears only when the failure carries a message; a failure with a null message
        // only hides the loader.
        if (result.isFailure) {
            (result.raw as ResultInfo.Failure).message?.let { message ->
                DialogUtils.showErrorToast(this, message)
            }
        }
    }

    private fun showCameraPermissionDialog() {
        // Not cancelable, so it closes only through its buttons, and only the positive button
        // passes its callback to the permission request.
        DialogUtils.showDialogWithColors(
            context = this,
            msg = getString(R.string.lbl_camera_permission_msg),
            title = getString(R.string.lbl_camera_permission_title),
            isCancelable = false,
            positiveText = getString(R.string.lbl_ok),
            negativeText = getString(R.string.lbl_dont_allow),
            positiveBtnColor = R.color.primary_action,
            negativeTextColor = R.color.secondary_color,
            mOnYesNoCallback = object : DialogListener {
                override fun onPositive(dialog: Dialog) = requestCameraPermission(dialog)
            },
        )
    }

    private fun FaceRecognitionInfoActivity.requestCameraPermission(dialog: Dialog?) {
        // The outcome comes back through the callback object given at construction, not through a
        // return value here.
        permissionHelper.requestCameraPermission()
    }
}
