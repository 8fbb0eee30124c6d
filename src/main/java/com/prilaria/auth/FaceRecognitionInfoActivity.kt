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
import common.checkPermissionGranted
import common.setAnimationVisible
import app.binding.FaceRecognitionInfoBinding
import dialog.AlertBox
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import app.graphql.FaceRecognitionVerifyMutation
import kotlinx.coroutines.launch
import app.profile.FaceVerificationViewModel
import views.setClickListener
import app.extensions.setVisible

class FaceRecognitionInfoActivity : BaseActivity(), View.OnClickListener {
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, FaceRecognitionInfoActivity::class.java)
    }

    private val binding by lazy { inflateBinding(this) }
    private val viewModel by viewModels<FaceVerificationViewModel>()
    /**
     * Created at construction, before onCreate, as permission request launchers must be registered
     * before the activity starts.
     */
    private val permissionHelper =
        PermissionHelper(this, object : PermissionHelper.Listener {
            override fun onGranted() {
                // A grant continues the same flow as the confirm button; denial leaves the screen
                // unchanged.
                viewModel.fetchWebLinks()
            }

            override fun onDenied() {}
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindClickListeners()
        registerObservers()
    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnConfirm -> startFaceVerification()
            binding.ivClose -> navigateBack()
        }
    }

    private fun showLoader(inProgress: Boolean) {
        binding.lvLoader.setAnimationVisible(inProgress)
        binding.vOverLay.setVisible(inProgress)
    }

    private fun inflateBinding(activity: FaceRecognitionInfoActivity): FaceRecognitionInfoBinding =
        FaceRecognitionInfoBinding.inflate(LayoutInflater.from(activity))

    private fun bindClickListeners() {
        binding.btnConfirm.setClickListener(this)
        binding.ivClose.setClickListener(this)
    }

    private fun navigateBack() {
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
                    redirectUrl = redirectUrl,
                    completeUrl = completeUrl,
                ),
            )
            // Finishing after the start leaves the web view in place of this screen, so back does
            // not return here.
            finish()
        }
    }

    private fun startFaceVerification() {
        // With camera access already held, links are fetched directly; otherwise the explanation
        // dialog comes first.
        if (checkPermissionGranted(Manifest.permission.CAMERA, this)) {
            viewModel.fetchWebLinks()
        } else {
            showCameraPermissionDialog()
        }
    }

    private fun registerObservers() {
        lifecycleScope.launch {
            // Observing with the activity as owner stops updates once it is destroyed.
            viewModel.webLinksLiveData.observe(this@FaceRecognitionInfoActivity) { result ->
                handleViewState(result)
            }
        }
    }

    /**
     * Progress and outcome are read independently, so the loader follows isProgress whatever the
     * result.
     */
    private fun FaceRecognitionInfoActivity.handleViewState(result: ResultInfo) {
        showLoader(result.isProgress)
        if (result.isSuccess) {
            (result.raw as FaceRecognitionVerifyMutation.Data)
                .faceRecognition
                ?.verify
                ?.verifyAttempt
                ?.let { verifyAttempt ->
                    val redirectUrl = verifyAttempt.redirectUrl
                    // The web view opens only when both links are non-empty; otherwise a success
                    // shows nothing further and the user stays here.
                    val completeUrl = verifyAttempt.completeUrl
                    if (!redirectUrl.isNullOrEmpty() && !completeUrl.isNullOrEmpty()) {
                        launchWebView(
                            redirectUrl = redirectUrl,
                            completeUrl = completeUrl,
                        )
                    }
                }
        }
        // The failure dialog is skipped when the message is null, leaving only the loader hidden.
        if (result.isFailure) {
            (result.raw as ResultInfo.Failure).message?.let { message ->
                DialogUtils.showErrorToast(
                    activity = this,
                    message = message,
                )
            }
        }
    }

    private fun showCameraPermissionDialog() {
        DialogUtils.showDialogWithColors(
            activity = this,
            message = getString(R.string.lbl_camera_permission_msg),
            title = getString(R.string.lbl_camera_permission_title),
            isCancelable = false,
            positiveButtonText = getString(R.string.lbl_ok),
            negativeButtonText = getString(R.string.lbl_dont_allow),
            positiveButtonTextColor = R.color.primary_action,
            negativeButtonTextColor = R.color.secondary_color,
            alertCallButtonClick = AlertBox { dialog -> requestCameraPermission(dialog) },
        )
    }

    /**
     * The dialog argument is unused; only the permission request is made.
     */
    private fun FaceRecognitionInfoActivity.requestCameraPermission(dialog: Dialog?) {
        permissionHelper.requestPermission()
    }
}
