/*
 * Shows a payment page in a WebView inside a full-height bottom sheet that cannot be hidden or
 * dragged, and reports the outcome to a PaymentResultListener. Construction inflates the layout,
 * registers the show listener and starts loading the page. The sheet itself is only configured
 * once it is shown, while the page may already be loading. The extras Bundle supplies the start
 * URL and the success and failure endpoints. PaymentWebViewClient checks each navigation against
 * those endpoints, calls onPaymentFinished and dismisses the sheet.
 */
package app.payment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import app.binding.PaymentWebviewBinding
import app.common.AppConstants
import app.common.Utils
import app.extensions.hide
import app.extensions.notNull

/**
 * Bottom sheet dialog for handling payment confirmation via WebView
 *
 * This dialog displays payment confirmation pages in a WebView and provides
 * callbacks for payment success/failure and navigation events.
 */
class PaymentWebSheet(
    private val context: Context,
    private val extras: Bundle,
    private val callbacks: PaymentResultListener
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme), View.OnClickListener {

    private val binding = PaymentWebviewBinding.inflate(layoutInflater)
    private var appHelper = Utils(context)
    private val successUrl: String = extras.getString("callback_success_endpoint", "")
    private val failureUrl: String = extras.getString("callback_failure_endpoint", "")

    init {
        // The content is set before the show listener and views are set up, because the views
        // bound here are used in setupViews.
        setContentView(binding.root)
        setupShowListener()
        setupViews()
    }

    private fun setupViews() {
        // The locale is applied from the stored language preference before the page request is
        // made.
        appHelper.setAppLocale(if (AppPrefs.isArabic()) "ar" else "en")
        binding.backLayout.setOnClickListener(this)
        binding.paymentWebView.loadPaymentPage()
    }

    private fun setupShowListener() {
        setOnShowListener { dialog ->
            onSheetShown(dialog)
        }
    }

    private fun onSheetShown(dialog: DialogInterface) {
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet.notNull {
            configureBottomSheet(bottomSheet, this)
        }
    }

    /**
     * Forces MATCH_PARENT height on bottomSheetView. When the container was found, it also expands
     * the sheet, turns off hiding and dragging, and adds a callback that pushes the sheet back to
     * expanded.
     */
    private fun configureBottomSheet(bottomSheet: View?, bottomSheetView: View) {
        bottomSheetView.setFullHeight()
        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        behavior?.isHideable = false
        behavior?.isDraggable = false
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior?.addBottomSheetCallback(PaymentSheetStateCallback(behavior))
    }

    /**
     * When offline nothing is loaded and no client is attached, so onPageFinished never runs and
     * loader stays visible.
     */
    private fun WebView.loadPaymentPage() {
        if (Utils.isNetworkAvailable(context)) {
            webViewClient = PaymentWebViewClient()

            settings.apply {
                javaScriptEnabled = true
            }

            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            settings.setAllowFileAccess(true)

            loadUrl(extras.getString(AppConstants.urlKey) ?: "")
        }
    }

    /**
     * Reads and reassigns the existing layout params instead of creating new ones, so the view
     * must already have them.
     */
    private fun View.setFullHeight() {
        val layoutParams = this.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.layoutParams = layoutParams
    }

    fun closeSheet() {
        dismiss()
    }

    /**
     * Only a view with id llBack is handled. The listener is notified before dismiss, so it runs
     * while the sheet is still showing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llBack -> {
                callbacks.onBackClicked()
                closeSheet()
            }
        }
    }

    /**
     * Custom BottomSheetCallback to maintain expanded state
     */
    private class PaymentSheetStateCallback(
        private val behavior: BottomSheetBehavior<View>
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging is also turned off in configureBottomSheet; this re-expands the sheet
            // whenever a drag state is still reported.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * WebViewClient for handling payment confirmation page navigation
     */
    private inner class PaymentWebViewClient : android.webkit.WebViewClient() {
        /**
         * Runs after every page that finishes loading, not only the first, and hides the loader
         * each time.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.loader.hide()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: android.webkit.WebResourceRequest
        ): Boolean {
            val url = request.url.toString()

            // Success is tested first, so a URL matching both endpoints counts as success.
            // Matching is by prefix, so an endpoint followed by extra path or query still matches.
            // Every branch returns true, so the WebView never navigates on its own; any other URL
            // is loaded explicitly into the same view.
            return when {
                // Success URL - payment completed successfully
                url.startsWith(successUrl) -> {
                    callbacks.onPaymentFinished(true)
                    closeSheet()
                    true
                }

                // Failure URL - payment failed
                url.startsWith(failureUrl) -> {
                    callbacks.onPaymentFinished(false)
                    closeSheet()
                    true
                }

                // Continue loading the URL
                else -> {
                    view.loadUrl(url)
                    true
                }
            }
        }
    }

    interface PaymentResultListener {
        fun onPaymentFinished(isSuccess: Boolean)
        fun onBackClicked()
    }
}
