package com.prilaria.brisatix.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.FragmentBrisaTixWebviewBinding
import app.booking.model.BookingCompletionPayload
import app.booking.model.BrisatixOrderResponse
import app.booking.model.mockOrderJson
import app.booking.model.PaymentRequestPayload
import booking.PaymentRequestWrapper
import app.common.Logger
import app.dialog.DialogUtils
import app.payment.platform.PaymentManager
import brisatix.buildUrl
import brisatix.BrisatixViewModel
import brisatix.BrisatixViewModelFactory
import network.ApiClient
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.payment.platform.PaymentOptionsBottomSheet
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOptions
import com.prilaria.stores.model.TypeConfig
import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONObject

/** Fragment hosting the Book.me WebView. Payment ready handling is done via [BrisatixViewModel]. */
class BrisaTixWebViewFragment : Fragment() {

    companion object {
        /**
         * Creates a new instance of [BrisaTixWebViewFragment] with the specified [url] and
         * [typeConfig].
         */
        fun newInstance(url: String, typeConfig: TypeConfig?): BrisaTixWebViewFragment {
            return BrisaTixWebViewFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("arg_url", url)
                        putParcelable("arg_type_config", typeConfig)
                    }
            }
        }

        private const val VISIBILITY_GONE = View.GONE
    }

    private var _binding: FragmentBrisaTixWebviewBinding? = null
    private val binding: FragmentBrisaTixWebviewBinding
        get() = _binding!!
    private var url: String? = null
    private var bridgeInjected = false
    private var typeConfig: TypeConfig? = null
    private var isLoading: Boolean = true

    /** Lazy holder for the [PaymentManager] instance kept by the [BrisatixViewModel]. */
    private val paymentServiceLazy =
        lazy { viewModel.paymentManager }

    /**
     * Accessor for the [paymentServiceLazy] delegate. When invoked, resolves the lazy property,
     * caching the retained [BrisatixViewModel]'s [PaymentManager], so a fragment recreated after a
     * configuration change observes the same manager that runs the payment, and returns it.
     */
    private val paymentService: PaymentManager
        get() = paymentServiceLazy.value

    /** Reference to the fragment itself used for ViewModel scoping. */
    private val ownerLazy =
        lazy(LazyThreadSafetyMode.NONE) { this@BrisaTixWebViewFragment }

    /** Lazily creates the [BrisatixViewModel] using the provided factory. */
    private val viewModelLazy =
        createViewModelLazy(
            BrisatixViewModel::class,
            { ownerLazy.value.viewModelStore },
            factoryProducer = { createViewModelFactory() }
        )

    /** Accessor for the retained [BrisatixViewModel]. */
    private val viewModel: BrisatixViewModel
        get() = viewModelLazy.value

    private val gsonLazy = lazy { createGson() }

    /** Shared [Gson] instance, created lazily through [gsonLazy]. */
    val gson: Gson
        get() = gsonLazy.value

    /** Creates an instance of [Gson] for JSON serialization and deserialization. */
    private fun createGson(): Gson = Gson()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBrisaTixWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bridgeInjected = false
        binding.webView.removeJavascriptInterface("ReactNativeWebView")
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        loadUrl(url)
        binding.mockPaymentButton.setOnClickListener { onPaymentButtonClick(it) }
        binding.retryButton.setOnClickListener { onRetryClick(it) }
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        binding.webView.evaluateJavascript(
                            """
                (function() {
                    try {
                        if (window.goBack && typeof window.goBack === 'function') {
                            window.goBack();
                            return true;
                        }
                        return false;
                    } catch (e) {
                        console.error('Error calling goBack:', e);
                        return false;
                    }
                })();
            """
                                .trimIndent()
                        ) { result ->
                            StringBuilder().append("goBack result: ").append(result)
                            if (result != "true") {
                                if (binding.webView.canGoBack()) {
                                    binding.webView.goBack()
                                } else {
                                    isEnabled = false // Disable the callback
                                    requireActivity().onBackPressed()
                                }
                            }
                        }
                    }
                },
            )
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            url = args.getString("arg_url")
            typeConfig =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("arg_type_config", TypeConfig::class.java)
                } else {
                    @Suppress("DEPRECATION") args.getParcelable("arg_type_config") as? TypeConfig
                }
            // Build URL from typeConfig if not provided, falling back to a blank page
            if (url.isNullOrEmpty()) {
                val config = typeConfig
                url =
                    if (config != null) {
                        buildUrl(config) ?: "about:blank"
                    } else {
                        "about:blank"
                    }
            }
        } else {
            url = "about:blank"
        }
        // Show a toast if the URL is blank
        if (url == "about:blank") {
            DialogUtils.showLongToast(getString(R.string.msg_error_server_issue))
        }
    }

    /** Creates the [PaymentManager] for a new [BrisatixViewModel], which moves it to its own scope. */
    private fun createPaymentService(): PaymentManager {
        return PaymentManager(
            scope = lifecycleScope,
            prilariaPaymentApi = ApiClient.getPrilariaPaymentService(),
        )
    }

    /**
     * Constructs and returns the [ViewModelProvider.Factory] used to obtain [BrisatixViewModel]
     * instances scoped to this fragment.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return BrisatixViewModelFactory(
            prilariaApi = ApiClient.getApiService(),
            prilariaPaymentApi = ApiClient.getPrilariaPaymentService(),
            paymentManager = createPaymentService(),
        )
    }

    /**
     * Initializes and configures the WebView instance for loading the Book.me web content.
     * Enables JavaScript and DOM storage, registers the JavaScript bridge, and sets a custom
     * WebViewClient for handling page loading and errors.
     */
    @android.annotation.SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true // Enable JavaScript execution
            domStorageEnabled = true
        }
        binding.webView.addJavascriptInterface(JsBridge(), "ReactNativeWebView")
        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    bridgeInjected = false
                    // Show progress bar while a tracked load is in progress
                    if (isLoading) {
                        showProgress(true)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hide progress bar when the tracked load has finished
                    if (isLoading) {
                        showProgress(false)
                        isLoading = false
                    }
                    // Inject the bridge script once the page has finished loading.
                    injectBridgeScript(view)
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?,
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    Logger.infoWithTag(
                        "BrisaTixWebViewFragment",
                        "Webview load error: $description (URL: $failingUrl)",
                    )
                    // Hide progress bar on error if a tracked load is in progress
                    if (isLoading) {
                        showProgress(false)
                        isLoading = false
                    }
                    if (isAdded) {
                        binding.webView.visibility = VISIBILITY_GONE
                        binding.errorText.text = getString(R.string.msg_error_server_issue)
                        binding.errorView.visibility = View.VISIBLE
                        // Save failing url for refresh
                        if (failingUrl != null) {
                            url = failingUrl
                        }
                    }
                }
            }
    }

    /**
     * Injects a custom JavaScript bridge into the current page once per page load. This script
     * listens for window messages and forwards them to the native Android side.
     */
    private fun injectBridgeScript(webView: WebView?) {
        if (bridgeInjected) return

        val js =
            """
            (function () {
                // Use window.onmessage instead of addEventListener for simplicity
                window.onmessage = function(evt) {
                    if (evt.origin !== window.location.origin) return;
                    if (window.ReactNativeWebView && typeof window.ReactNativeWebView.postMessage === 'function') {
                        window.ReactNativeWebView.postMessage(evt.data);
                    }
                };
            })();
            true;
            """
                .trimIndent()
        webView?.evaluateJavascript(js) { result -> handleBridgeResult(result) }
    }

    /** Updates bridge injection state based on [result]. */
    private fun handleBridgeResult(result: String?) {
        if (result == "true") {
            bridgeInjected = true
        } else {
            SentryLogcatAdapter.w("BrisaTixWebViewFragment", "JavaScript bridge injection failed")
        }
    }

    /**
     * @param show Whether to show or hide the progress bar.
     * - `true`: Shows the progress bar indicating loading in progress.
     * - `false`: Hides the progress bar indicating loading has completed.
     * @sample
     * ```
     * // Show progress bar when starting a network operation
     * showProgress(true)
     * // Perform operation...
     * // Hide progress bar when operation is complete
     * showProgress(false)
     * ```
     */
    private fun showProgress(show: Boolean) {
        if (isAdded) {
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Loads the specified [url] into the WebView.
     * If [url] is null, shows an error message and hides the WebView.
     * Displays a progress bar while loading.
     */
    private fun loadUrl(url: String?) {
        if (url == null) {
            showProgress(false)
            binding.webView.visibility = VISIBILITY_GONE
            binding.errorText.text = "Error: URL is null"
            binding.errorView.visibility = View.VISIBLE
        } else {
            bridgeInjected = false
            showProgress(true)
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Displays the provided payment options in a [PaymentOptionsBottomSheet].
     *
     * @param options The [UiPaymentOptions] to be shown to the user.
     */
    private fun showPaymentOptions(options: UiPaymentOptions) {
        val bottomSheet =
            PaymentOptionsBottomSheet.create(
                options.cards.plus(options.paymentTypes),
                emptyMap(),
            )
        bottomSheet.selectionListener = (
            object : PaymentOptionsBottomSheet.OptionSelectedListener {
                override fun onOptionSelected(selected: UiPaymentOption, position: Int) {
                    val title = selected.title
                    StringBuilder().append("Payment option selected: ").append(title)
                    viewModel.startPayment(selected, requireContext())
                }
            }
        )
        bottomSheet.show(parentFragmentManager, "PaymentOptionsBottomSheet")
    }

    /** Observes events from [BrisatixViewModel] and [PaymentManager] */
    private fun observeViewModel() {
        viewModel.paymentResult.observe(viewLifecycleOwner) {
            payment: BookingCompletionPayload? ->
            serializeAndForwardPayment(payment)
        }
        // When an order response is received, clear the current state in the ViewModel.
        viewModel.orderResponse.observe(viewLifecycleOwner) { response -> retryPayment(response) }
        // Observe the payment options state from paymentService
        paymentService.optionsState.observe(viewLifecycleOwner) { state ->
            handlePaymentOptionsState(state)
        }
        paymentService.event.observe(viewLifecycleOwner) { event: PaymentManager.PaymentEvent ->
            handlePaymentState(event)
        }
    }

    /** Handles state changes for payment options loading. */
    private fun handlePaymentOptionsState(state: PaymentManager.PaymentState) {
        when (state) {
            is PaymentManager.PaymentState.Loading -> Unit
            is PaymentManager.PaymentState.Success -> {
                val paymentTypes = state.options.paymentTypes.size
                val cards = state.options.cards.size
                StringBuilder()
                    .append("Payment options loaded: ")
                    .append(paymentTypes)
                    .append(" payment types, ")
                    .append(cards)
                    .append(" cards")
                showProgress(false)
                showPaymentOptions(state.options)
            }
            is PaymentManager.PaymentState.Error -> {
                SentryLogcatAdapter.d(
                    "BrisaTixWebViewFragment",
                    "Error loading payment options: ${state.message}",
                )
                showProgress(false)
            }
        }
    }

    /** Handles state changes for payment events. */
    private fun handlePaymentState(event: PaymentManager.PaymentEvent) {
        when (event) {
            is PaymentManager.PaymentEvent.Idle -> showProgress(true)
            is PaymentManager.PaymentEvent.Success -> {
                val transactionId = event.transactionId
                StringBuilder().append("Payment successful: ").append(transactionId)
                showProgress(false)
            }
            is PaymentManager.PaymentEvent.Error -> {
                SentryLogcatAdapter.d("BrisaTixWebViewFragment", "Payment error: ${event.message}")
                showProgress(false)
            }
            is PaymentManager.PaymentEvent.Cancelled -> {
                val cancelReason = event.message
                StringBuilder().append("Payment cancelled: ").append(cancelReason)
                showProgress(false)
            }
        }
    }

    /**
     * Handles the response from [BrisatixViewModel.paymentResult]. Converts the payment success or
     * failure response to a JSON string to be sent to the WebView's onPaymentComplete method.
     */
    private fun forwardPaymentResponse(payload: BookingCompletionPayload?) {
        StringBuilder().append("Payment response received: ").append(payload)
        val responseJson = Gson().toJson(payload)
        StringBuilder().append("Sending payment response to web page: ").append(responseJson)
        notifyPaymentComplete(responseJson)
    }

    /**
     * Serializes the [payload] to JSON and forwards it to the WebView's
     * `onPaymentComplete` method.
     */
    private fun serializeAndForwardPayment(payload: BookingCompletionPayload?) {
        // If [payload] is null, no action is taken and the method returns.
        if (payload == null) return
        try {
            val responseJson = gson.toJson(payload)
            StringBuilder()
                .append("Payment response received, invoking onPaymentComplete with: ")
                .append(responseJson)
            showProgress(false)
            notifyPaymentComplete(responseJson)
        } catch (e: Exception) {
            SentryLogcatAdapter.e("BrisaTixWebViewFragment", "Error serializing Payment object to JSON", e)
            showProgress(false)
        }
    }

    /**
     * Clears the current [BrisatixViewModel] state once an order response is received.
     *
     * @param response The [BrisatixOrderResponse] object returned by the API for the created order,
     *   or null if creation failed.
     */
    private fun retryPayment(response: BrisatixOrderResponse?) {
        viewModel.clear()
    }

    /** Handles click events for the payment button by creating an order from mock data. */
    private fun onPaymentButtonClick(ignored: View) {
        val paymentRequestPayload =
            Gson().fromJson(mockOrderJson, PaymentRequestPayload::class.java)
        showProgress(true)
        viewModel.createOrder(paymentRequestPayload)
    }

    /**
     * When the Refresh button is clicked by user. This function hides the error view, reloads the
     * WebView with the previous URL, and resumes loading.
     */
    private fun onRetryClick(view: View) {
        if (isAdded) {
            binding.errorView.visibility = VISIBILITY_GONE
            binding.webView.visibility = View.VISIBLE
            isLoading = true
            loadUrl(url)
        }
    }

    /** Handles a failed payment attempt by reporting it to [BrisatixViewModel]. */
    private fun onPaymentFailed(errorMessage: String) {
        StringBuilder()
            .append("Sending payment failed response via ViewModel: ")
            .append(errorMessage)
        showProgress(false)
        viewModel.onPaymentFailed(errorMessage)
    }

    /**
     * Sends a payment request to the backend via [BrisatixViewModel].
     *
     * @param paymentRequestPayload The [PaymentRequestPayload] object containing all data required
     *   to create the payment order.
     */
    private fun sendPaymentRequest(paymentRequestPayload: PaymentRequestPayload) {
        showProgress(true)
        viewModel.createOrder(paymentRequestPayload)
    }

    /**
     * Calls the `onPaymentComplete` callback in the WebView's JavaScript context to provide
     * feedback about a payment transaction. If the fragment is not currently added, this method
     * does nothing.
     *
     * @param payload The payment result JSON string to pass to the WebView.
     */
    fun notifyPaymentComplete(payload: String) {
        if (!isAdded) return
        val logger = StringBuilder()
        logger.append(" onPaymentComplete")
        logger.append(" ").append(payload)
        val js = """
                (function() {
                    try {
                        if (window.onPaymentComplete && typeof window.onPaymentComplete === 'function') {
                            window.onPaymentComplete($payload);
                            return true;
                        }
                        return false;
                    } catch (e) {
                        console.error('Error calling onPaymentComplete:', e);
                        return false;
                    }
                })();
            """
            .trimIndent()
        binding.webView.evaluateJavascript(js) { resultValue ->
            logPaymentCompleteResult(resultValue)
        }
    }

    /** Builds the message for the result of an `onPaymentComplete` JavaScript execution. */
    private fun logPaymentCompleteResult(resultValue: String?) {
        StringBuilder().append("onPaymentComplete result: ").append(resultValue)
    }

    /**
     * JavaScript bridge to handle messages from the WebView.
     *
     * This class exposes methods to JavaScript in the WebView content via the
     * @JavascriptInterface annotation, allowing for two-way communication from the web
     * page back to the native Android application.
     *
     * This interface processes structured JSON messages, each with a "type" and optional
     * "payload".
     */
    @Suppress("unused")
    inner class JsBridge {
        /**
         * Called from JavaScript via [postMessage] to receive messages from the WebView.
         * This is the callback that is invoked when a message is sent from the web page.
         *
         * @param message The message string sent from the WebView. This can be any string
         * data that the web page wants to send to the native app.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            StringBuilder().append("[WebView]  Received message from WebView: ").append(message)
            try {
                val json = JSONObject(message)
                val action = json.optString("type")
                val payload = json.optJSONObject("payload")

                // Only post to main thread if activity is available
                this@BrisaTixWebViewFragment.activity?.runOnUiThread { handleAction(action, this@BrisaTixWebViewFragment, message) }
            } catch (e: Exception) {
                SentryLogcatAdapter.e("BrisaTixWebViewFragment", "Error parsing message from WebView", e)
            }
        }

        /**
         * Handle an action received from the WebView.
         *
         * @param action  the type of message received.
         * @param fragment the fragment hosting the WebView.
         * @param message the raw JSON message received from the WebView.
         */
        private fun handleAction(action: String, fragment: BrisaTixWebViewFragment, message: String) {
            when (action) {

                "bm.controlShift" -> {
                    try {
                        val paymentRequestPayload = fragment.gson.fromJson(message, PaymentRequestWrapper::class.java).payload
                        val serviceProvider = paymentRequestPayload.serviceProvider
                        if (serviceProvider.isNullOrBlank()) {
                            SentryLogcatAdapter.d(
                                "BrisaTixWebViewFragment",
                                "Missing serviceProvider in payment request",
                            )
                            fragment.onPaymentFailed("Missing service provider information")
                            return
                        }
                        val orderRefId = paymentRequestPayload.orderRefId
                        StringBuilder().append("Parsed OrderRefId: ").append(orderRefId)
                        fragment.sendPaymentRequest(paymentRequestPayload)
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("BrisaTixWebViewFragment", "Error parsing PaymentRequestPayload", e)
                        fragment.onPaymentFailed("Invalid payment request format: ${e.message}")
                    }
                }

                "bm.exitMiniApp" -> {
                    fragment.activity?.finish()
                }

                else -> {
                    SentryLogcatAdapter.w("BrisaTixWebViewFragment", "Unhandled action from WebView: $action")
                }
            }
        }
    }
}
