package com.prilaria.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prilaria.ResultInfo
import app.common.AppConstants
import androidx.core.view.isVisible
import app.common.ViewUtils
import app.binding.FaceVerificationBinding
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import kotlinx.coroutines.launch
import app.profile.FaceVerificationViewModel
import app.ui.LoaderWebViewClient

class FaceVerificationWebViewActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy { FaceVerificationBinding.inflate(LayoutInflater.from(this)) }
    private val viewModel: FaceVerificationViewModel by viewModels()

    private lateinit var redirectURL: String
    private lateinit var completeURL: String

    private lateinit var faceVerifier: FaceVerifier

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.wvFaceVerification.apply {
            settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_DEFAULT
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            webViewClient = LoaderWebViewClient(
                binding.lvLoader,
                completeURL,
                completeCallback = { faceVerifier.finishVerification() }
            )

            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    super.onGeolocationPermissionsShowPrompt(origin, callback)

                    // The permission is granted only to verification pages and is never retained,
                    // so each new prompt is decided again.
                    val allowed = origin != null && isVerificationOrigin(Uri.parse(origin))
                    callback?.invoke(origin, allowed, false)
                }

                override fun onPermissionRequest(
                    request: PermissionRequest
                ) {
                    // accept permission requests coming from the verification pages
                    if (isVerificationOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
            }

            loadUrl(redirectURL)
        }
    }

    private fun isVerificationOrigin(origin: Uri?): Boolean {
        // Null, empty or host-less origins are refused, and so are empty redirect or complete
        // URLs, since their parsed host is null.
        if (origin?.host == null) return false
        // An origin matches only if scheme, host and port all equal those of the redirect or
        // complete URL; a page on another port or over another scheme of the same host is refused.
        return listOf(redirectURL, completeURL).any { url ->
            val expected = Uri.parse(url)
            expected.host != null &&
                expected.scheme.equals(origin.scheme, ignoreCase = true) &&
                expected.host.equals(origin.host, ignoreCase = true) &&
                expected.port == origin.port
        }
    }

    override fun onClick(view: View) {
        if (view == binding.ivBack) faceVerifier.finishVerification()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The URLs must be read before setupWebView, which reads both lateinit properties and
        // would otherwise throw.
        readIntentExtras()
        // The verifier must exist before the web view client or the back button can call
        // finishVerification.
        createFaceVerifier()
        setupWebView()
        setupBackButton()
        observeViewModel()
    }

    /**
     * It reads the intent extras and populates
     * the necessary variables.
     */
    private fun readIntentExtras() {
        // A missing extra becomes an empty string, which loads an empty URL and matches no origin.
        redirectURL = intent.getStringExtra(AppConstants.redirectionUrlKey).orEmpty()
        completeURL = intent.getStringExtra(AppConstants.completeUrlKey).orEmpty()
    }

    override fun onBackPressed() {
        // Back never pops the activity directly; the verifier decides when to finish.
        faceVerifier.finishVerification()
    }

    /**
     * It initializes the configuration for launching
     * [FaceVerificationWebViewActivity].
     */
    companion object Launcher {
        /**
         * @param redirectURL The URL first loaded in the web view.
         * @param completeURL The URL the web view client watches for
         * to finish the verification.
         */
        fun createIntent(context: Context, redirectURL: String, completeURL: String) =
            Intent(context, FaceVerificationWebViewActivity::class.java).apply {
                putExtra(AppConstants.redirectionUrlKey, redirectURL)
                putExtra(AppConstants.completeUrlKey, completeURL)
            }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.webLinksLiveData.observe(
                this@FaceVerificationWebViewActivity
            ) { resultInfo ->
                setLoadingState(isLoading = resultInfo.isProgress)

                if (resultInfo.isSuccess) {
                    with(resultInfo.value?.faceRecognition?.verify?.verifyAttempt) {
                        // The web view is rebuilt only when both links are present, so a partial
                        // response keeps the current pages and origin rules.
                        if (!this?.redirectUrl.isNullOrEmpty() && !this?.completeUrl.isNullOrEmpty()) {
                            redirectURL = this?.redirectUrl.orEmpty()
                            completeURL = this?.completeUrl.orEmpty()
                            // Setting up again replaces both clients so they watch the new
                            // complete URL, then loads the new redirect URL.
                            setupWebView()
                        }
                    }
                }

                if (resultInfo.isFailure) {
                    (resultInfo.raw as ResultInfo.Failure).message
                        ?.let { DialogUtils.showErrorToast(this@FaceVerificationWebViewActivity, it) }
                }
            }
        }
    }

    /**
     * setup back click listener.
     */
    private fun setupBackButton() {
        ViewUtils.setClickListener(binding.ivBack, this)
    }

    private fun setLoadingState(isLoading: Boolean) {
        binding.lvLoader.isVisible = isLoading
        binding.vOverLay.isVisible = isLoading
    }

    private fun createFaceVerifier() {
        faceVerifier = FaceVerifier(this,
            viewModel,
            object : FaceVerifier.FaceVerifierListener {
                override fun onLoadingChanged(isLoading: Boolean) = setLoadingState(isLoading)

                override fun onRedirect(redirectUrl: String, completeUrl: String) {
                    // The attempt's links go unused; the view model fetches fresh links and the
                    // observer reloads the web view.
                    viewModel.fetchWebLinks()
                }

                override fun onComplete() = finish()
            })
    }
}
