package app.common

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.PowerManager
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.Sentry
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's per-context helper (callers name their instance `objUtils`): it holds the context and
 * the user's preference store, logs analytics events and answers small device questions.
 */
class Utils(@get:JvmName("contextValue") val context: Context) {

    val prefs: SessionManager = SessionManager(context)

    fun logEvent(name: String, params: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    fun dpToPx(dp: Int): Float = dp * context.resources.displayMetrics.density

    /**
     * True when either the fine or the coarse location permission is granted.
     */
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * True when the camera permission the image picker's capture option needs is granted;
     * otherwise it is requested from the screen (when the context is an Activity) and false is
     * returned, so the picker opens on the next tap.
     */
    fun hasImagePickerPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        (context as? Activity)?.let {
            androidx.core.app.ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.CAMERA), IMAGE_PICKER_PERMISSION_REQUEST)
        }
        return false
    }

    /** Main-thread handler for the delayed work screens post through this helper. */
    val handler: Handler = Handler(Looper.getMainLooper())

    /** True while the active network offers internet access. */
    val isNetworkConnected: Boolean
        get() = isNetworkAvailable(context)

    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancelCallback(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    /** Sends the action to this process's receivers only. */
    fun broadcast(action: String) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
    }

    fun broadcastWithExtras(action: String, extras: Bundle) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action).putExtras(extras))
    }

    /** A plain-text multipart field; null sends an empty value. */
    fun createRequestBody(value: String?): RequestBody =
        (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull())

    /** Whether the signed-in user's account is blocked (GetUserDetails' me.isBlocked). */
    fun isCourierBlocked(): Boolean = AppConstants.getUserDetail()?.user?.isBlocked == true

    /**
     * False for a tap within [intervalMillis] of the last allowed one (app-wide), so a double tap
     * runs its action once.
     */
    @JvmOverloads
    fun isClickAllowed(intervalMillis: Long = CLICK_INTERVAL_MILLIS): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime >= 0L && now - lastClickTime < intervalMillis) return false
        lastClickTime = now
        return true
    }

    /** Work handed to [runSafely]; it may throw checked exceptions (callers pass JSON work). */
    fun getContext(): Context = context

    /** Makes the language ("en" or "ar") the locale of the process and of this context's resources. */
    fun setAppLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    /** BaseActivity.attachBaseContext: base with the saved language ("language", uni prefs) as its locale; base itself when none is saved. */
    fun wrapWithLocale(base: Context): Context {
        val language = prefs.getUniLanguage("language")
        if (language.isEmpty()) return base
        val configuration = android.content.res.Configuration(base.resources.configuration)
        configuration.setLocale(Locale(language))
        return base.createConfigurationContext(configuration)
    }


    /** The preference store under the name some callers use. */
    val sessionManager: SessionManager
        get() = prefs

    /** Where the user is, as the location store keeps it (current, then manual, then default). */
    val locInfo: app.location4.LocationStore
        get() = app.location4.LocationStore(prefs, context)

    /** The location store under the name other callers use. */
    val locationHelper: app.location4.LocationStore
        get() = locInfo

    /** The server endpoints (socket and pusher auth urls) built from this app's settings. */
    val urlBuilder: com.prilaria.utils.ApiEndpoints by lazy { com.prilaria.utils.ApiEndpoints(this) }

    @get:JvmName("latLngValue")
    val latLng: com.prilaria.utils.location.LatLng
        get() = locInfo.resolveLocation()

    fun getCurrentLocation(): com.prilaria.utils.location.LatLng = latLng

    /** The location the butler chat starts from: the hand-picked saved location, null when none is saved. */
    val chatLocation: SavedLocation?
        get() = if (locInfo.hasManualLocation())
            SavedLocation(locInfo.bookmarkLocation, locInfo.manualAreaOrAddress, locInfo.manualLatLng)
        else null

    fun getLatLng(): Pair<Double, Double> = latLng.let { Pair(it.latitude, it.longitude) }

    /** True when the app has neither a device location nor a manually chosen one. */
    fun isLocationUnavailable(): Boolean = locInfo.isNoLocation()

    /** True when the app has no location to work with: no device location access and no place picked on the map. */
    @get:JvmName("locationTrackingOff")
    val isLocationTrackingOff: Boolean
        get() = !locInfo.isLocationReady() && !(locInfo.isManualPickedOnMap() && locInfo.hasManualLocation())

    fun isLocationTrackingOff(): Boolean = isLocationTrackingOff

    fun sendBroadcast(action: String) = broadcast(action)

    fun sendLocalBroadcast(action: String) = broadcast(action)

    fun clearNotifications() {
        androidx.core.app.NotificationManagerCompat.from(context).cancelAll()
    }

    /** An order's notifications are posted under the order id's hash. */
    fun clearOrderNotification(orderId: String) {
        androidx.core.app.NotificationManagerCompat.from(context).cancel(orderId.hashCode())
    }

    fun callNumber(number: String) {
        context.startActivity(Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun dialNumber(number: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Taps closer together than the click interval are refused, like isClickAllowed. */
    fun isActionAllowed(): Boolean = isClickAllowed()

    fun delay(delayMillis: Long, block: () -> Unit) = postDelayed(delayMillis, Runnable(block))

    /** The tap guard under the name some screens use. */
    fun canProceed(): Boolean = isClickAllowed()

    /** The tap guard under the name the offer sheet reads (SendOfferBottomSheet's send, map, report and verify taps). */
    @get:JvmName("isBuyerModeTapAllowed")
    val isBuyerMode: Boolean
        get() = isClickAllowed()

    /** Opens an order's details screen for its flow, as the splash does for a linked order. */
    fun openOrderDetails(orderId: String?, flow: OrderFlow?) {
        val intent = com.prilaria.order.buyer.BuyerOrderRouter.getFlowDetailIntent(context, flow ?: OrderFlow.DEFAULT)
        intent.putExtra(AppConstants.orderIdKey, orderId)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The manual hash a response carries (SearviceManualCommonBean's manual_hash when show_manual
     * is set); "" when there is none, and callers then skip the service manual dialog.
     */
    fun getServiceManualHash(response: Any?): String {
        val manual = response as? com.prilaria.bean.SearviceManualCommonBean ?: return ""
        if (!manual.isShowManual) return ""
        return when (val hash = manual.manualHash) {
            null -> ""
            is String -> hash
            else -> com.google.gson.Gson().toJson(hash)
        }
    }

    /** Keeps the tapped shop as the app's current shop details, which the detail screen reads. */
    fun saveShopInfo(shop: com.prilaria.bean.Shop, context: Context?) {
        com.prilaria.utils.PrilariaApp.instance.shopDetails.setShop(shop)
    }

    /** Runs [block] on the main thread after [delayMillis]; a null block posts nothing. */
    fun ui(delayMillis: Long, block: Runnable?) {
        if (block != null) postDelayed(delayMillis, block)
    }

    fun playDefaultRingtone() {
        runSafely {
            val uri = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)
            android.media.RingtoneManager.getRingtone(context, uri)?.play()
        }
    }

    /** Orders with a chat message the user has not read yet, kept in preferences. */
    fun markOrderUnread(orderId: String) {
        val unread = prefs.getString("unread_orders").orEmpty().split(',').filter { it.isNotEmpty() }.toMutableSet()
        unread.add(orderId)
        prefs.saveString("unread_orders", unread.joinToString(","))
    }

    /** Takes the order off the unread set once its chat was opened. */
    fun markOrderRead(orderId: String) {
        val unread = prefs.getString("unread_orders").orEmpty().split(',').filter { it.isNotEmpty() }.toMutableSet()
        unread.remove(orderId)
        prefs.saveString("unread_orders", unread.joinToString(","))
    }

    fun interface SafeBlock {
        @Throws(Exception::class)
        fun run()
    }

    /**
     * Tells the server a payment's new status without waiting for the answer. isUserPayment: the id
     * is a user payment's (balance top-up, subscription, STC pay), else an order's.
     */
    fun sendPaymentStatus(status: String, paymentTypeCode: String, id: String, message: String, isUserPayment: Boolean) {
        val params = hashMapOf("status" to status, "payment_type_code" to paymentTypeCode)
        if (message.isNotEmpty()) params["error_desc"] = message
        val api = network.ApiClient.getApiService()
        val call = if (isUserPayment) api.updateUserPayment(id, params) else api.updatePaymentProcess(id, params)
        call.enqueue(object : retrofit2.Callback<com.prilaria.bean.PaymentStatusMainBean> {
            override fun onResponse(
                call: retrofit2.Call<com.prilaria.bean.PaymentStatusMainBean>,
                response: retrofit2.Response<com.prilaria.bean.PaymentStatusMainBean>
            ) = Unit

            override fun onFailure(call: retrofit2.Call<com.prilaria.bean.PaymentStatusMainBean>, t: Throwable) {
                Log.e("Utils", "payment status not sent", t)
            }
        })
    }

    /** Opens a remote image full screen (ViewPhotoFullActivity). */
    fun showImagePreview(url: String?) {
        val intent = Intent(context, com.prilaria.chat.ViewPhotoFullActivity::class.java)
        intent.putExtra(AppConstants.imagePathKey, url)
        intent.putExtra(AppConstants.isFileKey, false)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The label with every occurrence of each highlight string in bold (tooltip labels). */
    fun getHighlightedText(label: String?, highlight: List<String>?): CharSequence {
        val text = android.text.SpannableString(label.orEmpty())
        highlight?.filter { it.isNotEmpty() }?.forEach { part ->
            var start = text.indexOf(part)
            while (start >= 0) {
                text.setSpan(
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    start, start + part.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(part, start + part.length)
            }
        }
        return text
    }

    /** Like getHighlightedText, the highlighted parts also taking color (a "#RRGGBB" string). */
    fun highlightWithColor(label: String?, color: String?, highlight: List<String>?): CharSequence {
        val text = android.text.SpannableString(getHighlightedText(label, highlight))
        val parsed = try { android.graphics.Color.parseColor(color) } catch (e: Exception) { return text }
        highlight?.filter { it.isNotEmpty() }?.forEach { part ->
            var start = text.indexOf(part)
            while (start >= 0) {
                text.setSpan(
                    android.text.style.ForegroundColorSpan(parsed),
                    start, start + part.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(part, start + part.length)
            }
        }
        return text
    }

    /**
     * [text] with its first [highlight] in [colorRes] and [typeface], tappable through [span] (the deletion
     * explanation's link to the profile); the text as it is when [highlight] is not in it.
     */
    fun setStyledSpanText(text: String, colorRes: Int, highlight: String, span: android.text.style.ClickableSpan, typeface: android.graphics.Typeface): CharSequence {
        val styled = android.text.SpannableString(text)
        val start = text.indexOf(highlight)
        if (start < 0) return styled
        val end = start + highlight.length
        styled.setSpan(span, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styled.setSpan(android.text.style.ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styled.setSpan(com.prilaria.utils.webservice.CustomTypefaceSpan("", typeface), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styled
    }

    // the Zendesk support screens
    /** The generic error text as a toast (a load the support screens could not make). */
    fun showError() {
        android.widget.Toast.makeText(context, getDefaultError(context, null), android.widget.Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** What a guest's inquiry tells of where it was written: this device. */
    val userInfo: String get() = getDeviceInfo()

    /** The web addresses in these views' texts (set now or later) become links. */
    fun linkifyViews(vararg views: android.widget.TextView) {
        views.forEach {
            it.autoLinkMask = android.text.util.Linkify.WEB_URLS
            it.text = it.text
        }
    }

    /** The text with each highlight in bold and in that colour resource (EditBillActivity's warning). */
    fun highlightList(text: String?, colorRes: Int, highlights: List<String>?): CharSequence =
        highlightWithColor(text, String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, colorRes)), highlights)

    companion object {
        /**
         * Whether a Branch link left an order utm campaign (DeepLinkBean.addOrderUtmParams saves
         * it; GroceryDetailActivity clears it when the shop screen closes).
         */
        @JvmStatic
        fun isUtmCampaignActive(context: Context): Boolean =
            !com.prilaria.utils.PrilariaApp.instance.getPreferences()
                .getString(context.getString(com.prilaria.R.string.ct_order_param_utm_campaign)).isNullOrEmpty()

        /** The saved order utm values, under the link's own keys, for the order request. */
        @JvmStatic
        fun getUtmDetailsForOrder(context: Context): Map<String, String> {
            val prefs = com.prilaria.utils.PrilariaApp.instance.getPreferences()
            val details = LinkedHashMap<String, String>()
            mapOf(
                "ScCid" to com.prilaria.R.string.ct_order_param_utm_sc_cid,
                "utm_campaign" to com.prilaria.R.string.ct_order_param_utm_campaign,
                "utm_content" to com.prilaria.R.string.ct_order_param_utm_content,
            ).forEach { (key, paramId) ->
                prefs.getString(context.getString(paramId))?.takeIf { it.isNotEmpty() }?.let { details[key] = it }
            }
            return details
        }

        private const val TAG = "Utils"

        /** Request code of the image picker's camera permission request. */
        const val IMAGE_PICKER_PERMISSION_REQUEST = 779

        /**
         * Measures and lays out a view that is not attached to a window and draws it into a new
         * ARGB_8888 bitmap at its measured size (marker icons built from layouts).
         */
        @JvmStatic
        fun createBitmapFromView(context: Context, view: android.view.View): android.graphics.Bitmap {
            val metrics = context.resources.displayMetrics
            view.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, android.view.View.MeasureSpec.AT_MOST),
                android.view.View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, android.view.View.MeasureSpec.AT_MOST)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = android.graphics.Bitmap.createBitmap(
                maxOf(1, view.measuredWidth), maxOf(1, view.measuredHeight), android.graphics.Bitmap.Config.ARGB_8888
            )
            view.draw(android.graphics.Canvas(bitmap))
            return bitmap
        }

        private val background: ExecutorService = Executors.newCachedThreadPool()

        private val mainHandler = Handler(Looper.getMainLooper())

        private const val CLICK_INTERVAL_MILLIS = 1000L

        /** elapsedRealtime of the last allowed tap; -1 before the first. */
        private var lastClickTime: Long = -1L

        /** Amounts as shown next to a currency: up to two decimals, Western digits ("12.5"). */
        @JvmStatic
        fun formatAmount(amount: Double): String =
            DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(amount)

        /** A text that is not a number is shown as it is; null as "". */
        @JvmStatic
        fun formatAmount(amount: String?): String =
            amount?.toDoubleOrNull()?.let { formatAmount(it) } ?: amount.orEmpty()

        /** When the last mock-location warning was shown, in epoch milliseconds. */
        @JvmStatic
        var lastMockAlertTime: Long = 0L

        /** Forgets what the process cached about the signed-out user: the user model and the order lists. */
        @JvmStatic
        fun clearAppState() {
            AppConstants.userDetail = null
            AppConstants.hasUserModel = false
            AppConstants.activeOrders.clear()
            AppConstants.inactiveOrders.clear()
            AppConstants.pendingActiveOrders.clear()
            AppConstants.pendingInactiveOrders.clear()
            AppConstants.notificationRows.clear()
        }

        /** The signed-in user's mode from the stored user model; NONE when there is none. */
        @JvmStatic
        fun getUserRole(): app.user.UserMode = AppConstants.getUserDetail()?.user?.mode ?: app.user.UserMode.NONE

        @JvmStatic
        @get:JvmName("userRole")
        val userRole: app.user.UserMode
            get() = getUserRole()

        @JvmStatic
        fun isBuyerMode(): Boolean = getUserRole() == app.user.UserMode.BUYER

        /** A courier is online while the user model's notification flag is on. */
        @JvmStatic
        fun isCourierOnline(): Boolean = AppConstants.getUserDetail()?.user?.bNotification == true

        /** The expiry time is in epoch milliseconds; the source names the caller in the log. */
        @JvmStatic
        fun isTimestampExpired(expiryTime: Long, source: String): Boolean {
            val expired = expiryTime <= System.currentTimeMillis()
            Log.d(TAG, "isTimestampExpired($source): $expired")
            return expired
        }

        @JvmStatic
        fun checkPermissionGranted(permission: String, context: Context?): Boolean =
            context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun checkLocationPermission(context: Context?): Boolean =
            checkPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, context)

        /** PendingIntent flags of the app's notification intents: update the extras of an existing one, immutable. */
        @JvmStatic
        fun getClearTopFlag(): Int =
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE

        @JvmStatic
        fun canShowNotifications(context: Context): Boolean =
            androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()

        @JvmStatic
        fun hasInternet(context: Context?): Boolean = isNetworkAvailable(context)

        @JvmStatic
        fun isActivityAlive(activity: Activity?): Boolean =
            activity != null && !activity.isFinishing && !activity.isDestroyed

        @JvmStatic
        fun isActivityActive(activity: Activity?): Boolean = isActivityAlive(activity)

        @JvmStatic
        fun catchException(block: SafeBlock) = runSafely(block)

        @JvmStatic
        fun catchOnlyRunSafely(block: SafeBlock) = runSafely(block)

        @JvmStatic
        fun runProtected(block: SafeBlock) = runSafely(block)

        /** The server's message, or the generic error text when it sent none. */
        @JvmStatic
        fun getDefaultError(context: Context, message: String?): String =
            if (message.isNullOrBlank()) context.getString(com.prilaria.R.string.msg_error_generic) else message

        @JvmStatic
        fun getOrDefaultError(context: Context, message: String?): String = getDefaultError(context, message)

        /** The "message" of an error body the server sent, else the generic error text. */
        @JvmStatic
        fun getOrDefaultError(context: Context, errorBody: okhttp3.ResponseBody?): String =
            getDefaultError(context, runCatching { org.json.JSONObject(errorBody?.string().orEmpty()).optString("message") }.getOrNull())

        @JvmStatic
        fun getErrorMessage(context: Context, message: String?): String = getDefaultError(context, message)

        /** "dark" while the device is in night mode, else "light". */
        @JvmStatic
        fun getThemeName(context: Context): String =
            if (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES) "dark" else "light"

        /** Minutes from start to end. */
        @JvmStatic
        fun getTimeDifference(startMillis: Long, endMillis: Long): Long = minutesBetween(startMillis, endMillis)

        /** Epoch milliseconds in the given pattern. */
        @JvmStatic
        fun formatTimestamp(millis: Long, pattern: String): String =
            java.text.SimpleDateFormat(pattern, Locale.US).format(java.util.Date(millis))

        /** A date text in one pattern rewritten in another; null when it does not parse. */
        @JvmStatic
        fun convertDateFormat(fromPattern: String, toPattern: String, value: String?): String? =
            try {
                value?.let { java.text.SimpleDateFormat(fromPattern, Locale.US).parse(it) }
                    ?.let { java.text.SimpleDateFormat(toPattern, Locale.US).format(it) }
            } catch (e: java.text.ParseException) {
                null
            }

        /** A left-to-right gradient of the given colours ("#RRGGBB"). */
        @JvmStatic
        fun createGradientDrawable(colors: List<String>): android.graphics.drawable.GradientDrawable =
            android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT,
                colors.map { android.graphics.Color.parseColor(it) }.toIntArray()
            )

        /** The number in a label such as "20% off"; 0 when it holds none. */
        @JvmStatic
        fun parsePercent(label: String?): Double =
            label?.let { Regex("""\d+(\.\d+)?""").find(it)?.value?.toDoubleOrNull() } ?: 0.0

        @JvmStatic
        fun toDisplayText(value: CharSequence?): String = value?.toString().orEmpty()

        /** A price's formatted amount (first) and its currency (second); callers place the two. */
        @JvmStatic
        fun formatPriceWithUnit(context: Context, price: String?, currency: String?): Pair<String, String> =
            Pair(formatAmount(price), currency.orEmpty())

        @JvmStatic
        fun applyLottieColorFilter(color: String, view: com.airbnb.lottie.LottieAnimationView) {
            view.addValueCallback(
                com.airbnb.lottie.model.KeyPath("**"),
                com.airbnb.lottie.LottieProperty.COLOR_FILTER
            ) { android.graphics.PorterDuffColorFilter(android.graphics.Color.parseColor(color), android.graphics.PorterDuff.Mode.SRC_ATOP) }
        }

        /** The chosen discount's global promotion id (CreateOrderActivity); -1 when none is chosen. */
        @JvmStatic
        fun getGlobalPromotionId(options: List<com.prilaria.bean.DiscountOptionBean>?, index: Int): Int =
            options?.getOrNull(index)?.globalPromotionId ?: -1

        /** The chosen discount's coupon id; "" when none is chosen. */
        @JvmStatic
        fun getCouponId(options: List<com.prilaria.bean.DiscountOptionBean>?, index: Int): String =
            options?.getOrNull(index)?.couponId.orEmpty()

        /** The chosen discount's type id (sent as discount_type_id); "" when none is chosen. */
        @JvmStatic
        fun getDiscountType2(options: List<com.prilaria.bean.DiscountOptionBean>?, index: Int): String =
            options?.getOrNull(index)?.discountType.orEmpty()

        /** The chosen discount's source; "" when none is chosen. */
        @JvmStatic
        fun getDiscountSource(options: List<com.prilaria.bean.DiscountOptionBean>?, index: Int): String =
            options?.getOrNull(index)?.discountSource.orEmpty()

        /** The local brand mark for a saved card's brand (as the payment API names it); unknown brands get the generic card. */
        @JvmStatic
        fun getCardIconRes(brand: String?): Int = when (brand?.lowercase()?.replace(" ", "")?.replace("_", "")) {
            "visa" -> icons.CardIcons.visa
            "master", "mastercard" -> icons.CardIcons.masterCard
            "amex", "americanexpress" -> icons.CardIcons.americanExpress
            "discover" -> icons.CardIcons.discover
            "jcb" -> icons.CardIcons.jcb
            "diners", "dinersclub" -> icons.CardIcons.dinersClub
            else -> icons.CardIcons.unknown
        }

        /**
         * A search result's name: the whole text in textColor, every occurrence of each keyword
         * (ignoring case) in highlightColor.
         */
        @JvmStatic
        fun highlightKeywords(text: String?, keywords: List<String?>, textColor: Int, highlightColor: Int): CharSequence =
            highlight(text, keywords, textColor, highlightColor, bold = false)

        /** As highlightKeywords, the keywords also set in bold. */
        @JvmStatic
        fun highlightWithTypeface(text: String?, keywords: List<String?>, textColor: Int, highlightColor: Int): CharSequence =
            highlight(text, keywords, textColor, highlightColor, bold = true)

        private fun highlight(text: String?, keywords: List<String?>, textColor: Int, highlightColor: Int, bold: Boolean): CharSequence {
            val value = text.orEmpty()
            val spannable = android.text.SpannableString(value)
            spannable.setSpan(android.text.style.ForegroundColorSpan(textColor), 0, value.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            keywords.filterNotNull().filter { it.isNotBlank() }.forEach { keyword ->
                var start = value.indexOf(keyword, ignoreCase = true)
                while (start >= 0) {
                    val end = start + keyword.length
                    spannable.setSpan(android.text.style.ForegroundColorSpan(highlightColor), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (bold) {
                        spannable.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    start = value.indexOf(keyword, end, ignoreCase = true)
                }
            }
            return spannable
        }

        /** Runs the block; an exception it throws is logged and goes no further. */
        @JvmStatic
        fun runSafely(block: SafeBlock) {
            try {
                block.run()
            } catch (e: Exception) {
                Log.e(TAG, "runSafely", e)
            }
        }

        /** Cuts text longer than maxLength to its first maxLength characters plus "..." (LocationSearchBar). */
        @JvmStatic
        fun truncateText(text: String, maxLength: Int): String =
            if (text.length > maxLength) text.take(maxLength) + "..." else text

        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        @JvmStatic
        fun logSentryMessage(message: String) {
            Sentry.captureMessage(message)
        }

        /** The deep link a CleverTap payload carries (its "wzrk_dl" entry), or null. */
        @JvmStatic
        fun getMapString(payload: Map<String, Any?>?): String? = payload?.get("wzrk_dl")?.toString()

        /** Runs the block on a background thread. */
        @JvmStatic
        fun executeAsync(block: Runnable) {
            background.execute(block)
        }

        /**
         * Whether [orderId] is among the user's orders the orders list last saved ("my_order_ids";
         * a substring check, as XmppDataManager makes on the same value).
         */
        @JvmStatic
        fun containsOrderId(orderId: String): Boolean =
            SessionManager(com.prilaria.utils.PrilariaApp.getAppContext()).getString("my_order_ids")?.contains(orderId) == true

        /** As Activity.runOnUiThread: at once on the main thread, else posted to it. */
        @JvmStatic
        fun runOnUiThread(block: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) block.run() else mainHandler.post(block)
        }

        /**
         * Draws [view] (e.g. an inflated map marker layout) into a bitmap at its measured size, as
         * a marker icon.
         */
        @JvmStatic
        fun createDrawableFromView(context: Context, view: android.view.View): android.graphics.Bitmap {
            val metrics = context.resources.displayMetrics
            view.layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.measure(metrics.widthPixels, metrics.heightPixels)
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            val bitmap = android.graphics.Bitmap.createBitmap(
                view.measuredWidth.coerceAtLeast(1),
                view.measuredHeight.coerceAtLeast(1),
                android.graphics.Bitmap.Config.ARGB_8888
            )
            view.draw(android.graphics.Canvas(bitmap))
            return bitmap
        }

        @JvmStatic
        fun hasPermission(permission: String, context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** True unless this process is the one in the foreground. */
        @JvmStatic
        fun isAppInBackground(context: Context?): Boolean {
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }

        @JvmStatic
        fun isScreenInteractive(context: Context): Boolean =
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

        @JvmStatic
        fun getMimeType(path: String): String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))

        @JvmStatic
        fun isPdfUrl(url: String?): Boolean = url?.substringBefore('?')?.endsWith(".pdf", ignoreCase = true) == true

        /** The colour resource with its alpha set to the given percentage (0..100). */
        @JvmStatic
        fun colorWithAlpha(context: Context, colorRes: Int, alphaPercent: Int): Int =
            ColorUtils.setAlphaComponent(ContextCompat.getColor(context, colorRes), alphaPercent * 255 / 100)

        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            val view = activity?.currentFocus ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Manufacturer, model and Android version of this device, e.g. "Google Pixel 7 (Android 14, API 34)". */
        @JvmStatic
        fun getDeviceInfo(): String =
            "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL} (Android ${android.os.Build.VERSION.RELEASE}, API ${android.os.Build.VERSION.SDK_INT})"

        @JvmStatic
        fun minutesBetween(startMillis: Long, endMillis: Long): Long = (endMillis - startMillis) / 60_000L

        /**
         * Starts the app again from its launch screen on a fresh task, so every screen is rebuilt for
         * the new user mode.
         */
        @JvmStatic
        fun restartApp(context: Context?) {
            context ?: return
            val intent = Intent(context, com.prilaria.SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /** The app's drawable of that name drawn into a width x height bitmap (LocationPopup's branch pin). */
        @JvmStatic
        fun loadScaledDrawable(context: Context, name: String, width: Int, height: Int): android.graphics.Bitmap {
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            androidx.core.content.ContextCompat.getDrawable(context, id)?.apply {
                setBounds(0, 0, width, height)
                draw(android.graphics.Canvas(bitmap))
            }
            return bitmap
        }

        /** The bitmap written as a JPEG of that quality into a new file of the cache folder; null when it can't be written. */
        @JvmStatic
        fun saveBitmapToFile(context: Context, bitmap: android.graphics.Bitmap?, quality: Int): java.io.File? {
            val file = java.io.File(context.cacheDir, "bill_${System.currentTimeMillis()}.jpg")
            return if (BitmapUtils.saveBitmapAsJpeg(bitmap, file, quality)) file else null
        }
    }
}
