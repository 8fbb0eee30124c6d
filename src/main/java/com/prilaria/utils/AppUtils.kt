/*
 * Groups stateless helpers that screens and services call directly. They launch other apps or
 * screens through intents, query system services for keyboard, notification, power, display and
 * lock-screen state, hash strings and the app signature, and convert distances, numbers and
 * durations. Most methods take a Context or Activity from the caller and keep no state of their
 * own. The exceptions read or write shared app state: the pending deep link on PrilariaApp and the
 * cached device id in SessionManager. Many launch helpers catch their own failures and fall back
 * to a browser URL, a settings screen or a toast instead of throwing. The MIUI permission check
 * runs a version probe first, so its reflective lookups happen only on Xiaomi devices that report
 * a MIUI version.
 */
package com.prilaria.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.location.Location
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import app.analytics.Analytics
import audio.AudioFocusManager
import com.prilaria.MainActivity
import com.prilaria.R
import com.prilaria.bean.CTEventBean
import com.prilaria.me.TermsOfServiceActivity
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.subscription.activities.PrilariaBlackLandingPageActivity
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.prilaria.utils.location.LatLng
import app.common.AppConstants
import app.common.DeepLinkBean
import app.common.Logger
import app.common.SessionManager
import app.common.Utils
import app.common.tryOrDefault
import featureflags.FeatureFlags
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Properties
import app.menu.ServiceIntents
import subscription.BannerSource
import app.common.ViewUtils

/**
 * Java callers reach the JvmStatic helpers as AppUtils.name(...), and the members without that
 * annotation through AppUtils.INSTANCE.
 */
object AppUtils {

    @JvmStatic
    fun finishActivity(activity: Activity?) {
        // A null activity is ignored, so callers may pass a possibly-missing host without checking
        // it first.
        activity?.finish()
    }


    @JvmStatic
    fun openInBrowser(context: Context, url: String?) {
        // Null, empty and whitespace-only URLs return early, so no intent is built for them.
        if (url.isNullOrBlank()) return
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as an
        // application or service context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }


    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // currentFocus is null when nothing in the window has focus, and hideSoftInput then
        // returns without doing anything.
        hideSoftInput(activity?.currentFocus)
    }
    
    @JvmStatic
    fun hideSoftInput(view: View?) {
        try {
            if (view == null) return
            // The IME hides only for the window that owns the given token, so the view must be
            // attached to the window that has the keyboard.
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    @JvmStatic
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        // Returns true only when accessibility is on and at least one enabled service gives spoken
        // feedback; services with only other feedback types do not count.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            val enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            )
            return enabledServices.isNotEmpty()
        }
        return false
    }

    @JvmStatic
    fun isActivityRunning(context: Context, activityClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // On current Android versions getRunningTasks lists only the caller's own tasks, so this
        // can only detect this app's activities.
        for (task in manager.getRunningTasks(Integer.MAX_VALUE)) {
            // Compares the class's canonical name to each task's top activity, ignoring case, so
            // an activity lower in a task's stack is not found.
            if (activityClass.canonicalName.equals(task.topActivity?.className, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // Get all services running in the background
        @Suppress("DEPRECATION")
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matching uses the binary class name exactly, so nested service classes match in
            // their Outer$Inner form.
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isStagingBuild(): Boolean {
        // Returns false unconditionally, which keeps getPayoutFormUrl on its non-staging host.
        return false
    }

    @JvmStatic
    fun closeChatScreen(activity: Activity) {
        // finish() is skipped on a destroyed activity, but the broadcast below is still sent, so
        // any receiver for it is notified either way.
        if (!activity.isDestroyed) {
            activity.finish()
        }
        val intent = Utils(activity)
        intent.broadcast("broadcast_finish_chat_screen")
    }

    @JvmStatic
    fun md5Hex(s: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            val messageDigest = md.digest(s.toByteArray(StandardCharsets.UTF_8))

            // For each digest byte, OR-ing in 0x100 gives a three-digit hex value, and
            // substring(1, 3) keeps its last two digits. This preserves a leading zero: byte 0x0a
            // becomes "10a" and then "0a".
            val hexString = StringBuffer()
            for (b in messageDigest) {
                val hex = Integer.toHexString(0xFF and b.toInt() or 0x100).substring(1, 3)
                hexString.append(hex)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // If the platform has no MD5, the input itself is returned unhashed, so callers cannot
            // tell a hash from the raw string by type.
            return s
        }
    }

    /**
     * Routes by PrilariaApp.deepLink.type: shop key opens shop details, service key opens the
     * service screen, and the subscription key opens the landing page.
     */
    @JvmStatic
    fun navigateToDetailUsingDeepLink(context: Context, shouldFinish: Boolean, isFrom: String) {
        try {
            // The same deep-linking event bean goes to both the shop and the service screens.
            val bean = CTEventBean(
                context.resources.getString(R.string.ct_event_param_value_deeplinking),
                ""
            )
            // Deep link type keys are matched without regard to case.
            if (PrilariaApp.deepLink.type.equals(AppConstants.shopKey, ignoreCase = true)) {
                val intent = Intent(context, ServiceDetailActivity::class.java)
                intent.putExtra("call_from", context.getString(R.string.lbl_screen_home))
                intent.putExtra("extras_ct_events", bean)
                intent.putExtra(AppConstants.shopIdKey, PrilariaApp.deepLink.shopId)
                intent.putExtra(
                    "extras_navigation_source",
                    Analytics.NavigationSource.NAVIGATION_SOURCE_DEEP_LINK
                )
                context.startActivity(intent)
            } else if (PrilariaApp.deepLink.type.equals(AppConstants.serviceKey, ignoreCase = true)) {
                SentryErrorReporter().logInfo(
                    "Deeplink Open",
                    emptyMap(),
                    mapOf("Calling From" to "Utils - navigateToDetailUsingDeepLink $isFrom")
                )
                // ServiceIntents is an object, so this local is just a short name for it. It maps
                // the stored service and menu type values before the intent is built.
                val serviceIntents = ServiceIntents
                context.startActivity(
                    serviceIntents.objectIntent(
                        context,
                        Analytics.NavigationSource.NAVIGATION_SOURCE_DEEP_LINK,
                        serviceIntents.serviceTypeOf(PrilariaApp.deepLink.serviceType),
                        serviceIntents.menuTypeOf(PrilariaApp.deepLink.menuType),
                        PrilariaApp.deepLink.shopId,
                        "",
                        bean
                    )
                )
            } else {
                // Any type other than the subscription key, or a camera that is open, returns
                // here. That also skips the shouldFinish step below.
                if (!PrilariaApp.deepLink.type.equals(AppConstants.subscriptionLandingPageKey, ignoreCase = true)
                    || AppConstants.isCameraOpen
                ) {
                    return
                }
                context.startActivity(
                    PrilariaBlackLandingPageActivity.createIntent(
                        context,
                        BannerSource.DEEP_LINK
                    )
                )
            }
            // shouldFinish needs an Activity context: any other context makes this cast throw, and
            // the catch below only prints it.
            if (shouldFinish) {
                (context as Activity).finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playOrderAssignedAlert(context: Context) {
        // Plays the sound first, then vibrates for 500 ms. AudioFocusManager handles the audio,
        // and vibrate handles the motor.
        playRawSound(context, R.raw.sound_assigned_order)
        vibrate(context, 500)
    }

    fun playRawSound(context: Context, rawPath: Int) {
        try {
            // Audio failures are printed and swallowed, so the vibration in playOrderAssignedAlert
            // still runs.
            AudioFocusManager.play(context, rawPath, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openNavigation(
        context: Context,
        lat: Double,
        lng: Double,
        dlat: Double,
        dlng: Double
    ) {
        // The first URL scheme is used when ApiAvailabilityHelper reports HMS; otherwise a maps
        // directions URL with origin and destination is used. openUrl handles the case where no
        // app can open it.
        openUrl(
            context,
            if (ApiAvailabilityHelper.isHmsAvailable())
                "mapapp://navigation?=&saddr=$lat,$lng&daddr=$dlat,$dlng&language=en&type=drive"
            else
                "https://www.google.com/maps/dir/?api=1&origin=$lat,$lng&destination=$dlat,$dlng&travelmode=car"
        )
    }

    @JvmStatic
    fun openTermsOfService(context: Context, title: String?, url: String?) {
        try {
            // Without network nothing happens and the caller gets no signal, so the screen only
            // opens when it can load its URL.
            if (Utils.isNetworkAvailable(context)) {
                val intent = Intent(context, TermsOfServiceActivity::class.java).apply {
                    putExtra(AppConstants.titleKey, title)
                    putExtra(AppConstants.urlKey, url)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The missing-browser toast appears only while the app is in the foreground; the
            // exception is printed in both cases.
            if (!Utils.isAppInBackground(context)) {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_browser_not_support),
                    Toast.LENGTH_LONG
                ).show()
            }
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun readRawResource(context: Context, resId: Int): String {
        // Reads the whole raw resource as text. An empty string is passed to tryOrDefault as the
        // default.
        return tryOrDefault({
            context.resources.openRawResource(resId)
                .bufferedReader().use { it.readText() }
        }, "")
    }

    /**
     * Clears the task so MainActivity becomes its only activity. A pending deep link is dropped
     * first, and an Activity caller is also finished.
     */
    @JvmStatic
    fun navigateToHome(context: Context) {
        // Resetting the shared deep link before starting MainActivity keeps the new home screen
        // from acting on a link that is still pending.
        PrilariaApp.deepLinkBean = DeepLinkBean()
        val intent = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK; it empties the existing task
            // before MainActivity starts.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }

    @JvmStatic
    fun openStorePage(context: Context) {
        try {
            // The store page ID comes from a feature flag. An empty flag value sends HMS devices
            // to the market URI as well.
            if (ApiAvailabilityHelper.isHmsAvailable() &&
                FeatureFlags.mraseelHuaweiId.value.isNotEmpty()
            ) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://appgallery.huawei.com/#/app/" + FeatureFlags.mraseelHuaweiId.value)
                    )
                )
            } else {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.courier")
                    )
                )
            }
        } catch (e: ActivityNotFoundException) {
            // A missing store app falls back to the web store page only when GMS is available;
            // otherwise the exception ends here silently.
            if (ApiAvailabilityHelper.isGmsAvailable()) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.courier")
                    )
                )
            }
        }
    }

    @JvmStatic
    fun openOwnAppStorePage(context: Context) {
        val appPackageName = context.packageName
        try {
            // The branch depends only on HMS availability, not on a configured ID. Other devices
            // use the market scheme with this app's own package name.
            if (ApiAvailabilityHelper.isHmsAvailable()) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://appgallery.huawei.com/#/app/APPGALLERY_APP_ID")
                    )
                )
            } else {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            }
        } catch (e: ActivityNotFoundException) {
            // Uses the same fallback as openStorePage: the web store URL is tried only when GMS is
            // available.
            if (ApiAvailabilityHelper.isGmsAvailable()) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    @JvmStatic
    fun openMiuiPermissionEditor(context: Context) {
        // step records which branch was chosen (1 to 3 are the vendor editor screens, 4 is the app
        // details settings), and it is logged below with any launch failure.
        var step = 0
        var failure: String? = null

        var intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.putExtra("extra_pkgname", context.packageName)
        intent.putExtra("extra_package_uid", android.os.Process.myUid())
        intent.putExtra("extra_package_name", context.packageName)
        intent.putExtra("extra_package_name", context.packageName)
        // setClassName changes the same intent on each try, so the first component that resolves
        // is the one left on the intent when startActivity runs.
        if (intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
                .resolveActivity(context.packageManager) != null
        ) {
            step = 1
        } else if (intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            ).resolveActivity(context.packageManager) != null
        ) {
            step = 2
        } else if (intent.setClassName(
                "com.android.settings",
                "com.miui.securitycenter.permission.AppPermissionsEditor"
            ).resolveActivity(context.packageManager) != null
        ) {
            step = 3
        } else {
            step = 4
            // When no vendor editor resolves, the standard app details settings screen for this
            // package is opened instead, with NEW_TASK set.
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = uri
        }

        try {
            context.startActivity(intent)
        } catch (e: Throwable) {
            // Launch errors are kept as "ClassName, message" text instead of being thrown. On
            // success failure stays null and is logged as the string "null".
            failure = "${e.javaClass.simpleName}, ${e.message}"
        }

        SentryErrorReporter().logInfo(
            "MiUi_request_permission",
            mapOf("method" to step.toString(), "error" to "$failure")
        )
    }

    @JvmStatic
    fun shareText(context: Context, shareData: String?) {
        // runCatching swallows every exception from building or starting the chooser, so a failed
        // share is silent to the caller.
        runCatching {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareData)
                type = "text/plain"
            }
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.resources.getText(R.string.lbl_share_to)
                )
            )
        }
    }

    @JvmStatic
    fun requestIgnoreBatteryOptimization(context: Context) {
        Utils.runSafely {
            requestBatteryOptimizationExemption(context)
        }
    }

    @SuppressLint("BatteryLife")
    private fun requestBatteryOptimizationExemption(context: Context) {
        val action: String = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        val intent = Intent()
        val packageName = context.packageName
        // Returns early when the power service is unavailable.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return

        // The system dialog is requested only when the app is not already exempt and some activity
        // can handle the request intent, so startActivity is never called without a resolving
        // activity.
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = action
            intent.data = Uri.parse("package:$packageName")
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    @JvmStatic
    fun toggleKeyboard(context: Context?) {
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // HIDE_IMPLICIT_ONLY here is the hide flag for toggleSoftInput, so a keyboard that was
            // shown explicitly is not hidden by the toggle.
            imm?.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        if (view == null) return
        try {
            // The view takes focus before showSoftInput, because the input method attaches to the
            // focused view.
            view.requestFocus()
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    @JvmStatic
    fun captureViewBitmap(v: View): Bitmap {
        // The drawing cache is turned on and built, wrapped with createBitmap, and then turned off
        // again, so the view's cache setting ends disabled.
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache(true)
        val b = Bitmap.createBitmap(v.drawingCache)
        v.isDrawingCacheEnabled = false
        return b
    }

    fun clearNotifications(context: Context) {
        Utils.runSafely {
            // Cancels every notification this app has posted, not only one channel or id.
            cancelAllNotifications(context)
        }
    }

    private fun cancelAllNotifications(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancelAll()
    }

    fun sha256Hex(value: String): String {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        var hash = ""
        // "%02x" prints each byte as two lowercase hex digits, negative bytes included; for
        // example, byte -1 prints as "ff", so a SHA-256 result is always 64 characters.
        for (b in digest) {
            hash += String.format("%02x", b)
        }
        return hash
    }

    @JvmStatic
    fun formatDuration(seconds: Long): String {
        // The input is treated as milliseconds: minutes are value / 60000 % 60 and seconds are
        // value / 1000 % 60. For example, 125000 gives "02:05". Hours are dropped, so 3725000 also
        // gives "02:05".
        return String.format(
            Locale.US,
            "%02d:%02d",
            (seconds / (1000 * 60)) % 60,
            (seconds / 1000) % 60
        )
    }

    /** A screen's measured load time under its trace name (as logPageLoadTime). */
    @JvmStatic
    fun trackDuration(loadDuration: Long, pageName: String) = logPageLoadTime(loadDuration, pageName)

    @JvmStatic
    fun logPageLoadTime(
        loadDuration: Long,
        pageName: String,
        isBuyer: Boolean? = null
    ) {
        // The isBuyer entry is added to the payload only when a value is passed; null leaves it
        // out.
        val payload = mutableMapOf<String, Any>(
            "loadTimeInMillis" to loadDuration,
        ).apply {
            if (isBuyer != null) {
                this["isBuyer"] = isBuyer
            }
        }

        // The text is load time first, then ": isBuyer=..." only when isBuyer is not null. For
        // example: "PageLoadTime: Home: 420: isBuyer=true".
        val logPrefix = buildString {
            append("PageLoadTime: " + pageName + ": $loadDuration")
            if (isBuyer != null) {
                append(": isBuyer=$isBuyer")
            }
        }
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String) {
        // Returns without copying when the clipboard service is unavailable.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }

    @JvmStatic
    fun getInstallerPackage(context: Context): String {
        return try {
            val installer =
                context.packageManager.getInstallerPackageName(context.packageName)
            // A null installer (for example, an app installed by sideloading or adb) and any
            // failure both come back as an empty string.
            installer ?: ""
        } catch (t: Throwable) {
            ""
        }
    }

    @JvmStatic
    fun getAppSignatureHash(context: Context): String {
        return try {
            // On Android P and later, signing certificates are read through
            // GET_SIGNING_CERTIFICATES and signingInfo; older versions use the deprecated
            // signatures array.
            val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            }

            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                packageInfo.signatures
            }

            // Only the first signer is hashed. The digest name "SHA" means SHA-1, and its bytes
            // are Base64-encoded on a single line. No signer, or any failure, gives "".
            val signature = signatures?.firstOrNull()
            if (signature != null) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val currentSignature = Base64.encodeToString(md.digest(), Base64.NO_WRAP)
                currentSignature.trim()
            } else {
                ""
            }
        } catch (t: Throwable) {
            ""
        }
    }

    @JvmStatic
    fun getVersionCode(context: Context): String {
        try {
            val pInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            // Returns the full long version code as text. Any lookup failure returns the fixed
            // string below instead.
            return PackageInfoCompat.getLongVersionCode(pInfo).toString()
        } catch (t: Throwable) {
            return "108"
        }
    }

    @JvmStatic
    fun getSimCountryCode(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return if (telephonyManager != null) {
            // A present SIM gives its ISO country code. Without a SIM the network's code is used
            // if it is non-empty, and otherwise the country of the first configured locale.
            if (telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT) {
                telephonyManager.simCountryIso
            } else {
                if (!TextUtils.isEmpty(telephonyManager.networkCountryIso)) {
                    telephonyManager.networkCountryIso
                } else {
                    getLocaleCountry(context)
                }
            }
        } else getLocaleCountry(context)
    }

    @JvmStatic
    private fun getLocaleCountry(context: Context): String {
        // Uses the first locale in the configuration's list. Its country can be empty when that
        // locale has no region.
        return  context.resources.configuration.locales[0].country
    }

    @JvmStatic
    fun distanceInMeters(
        startLat: Double,
        startLong: Double,
        endLat: Double,
        endLong: Double
    ): Float {
        // The Location provider name is left empty because only the coordinates matter for
        // distanceTo.
        val location1 = Location("")
        location1.latitude = startLat
        location1.longitude = startLong

        val location2 = Location("")
        location2.latitude = endLat
        location2.longitude = endLong

        val distance = location1.distanceTo(location2)

        // Every distance computed here, including calls through the kilometer helpers, is written
        // to the error-level log.
        Logger.error("distanceInMeters:$distance")

        return distance
    }

    @JvmStatic
    fun getLocalizedString(resourceId: Int): String {
        // The app's localized context is preferred, and it is read twice. Without it, the string
        // is resolved for the default JVM locale.
        return if (PrilariaApp.getInstance().getLangualizedContext() != null) {
            PrilariaApp.getInstance().getLangualizedContext()!!.getString(resourceId)
        } else {
            ViewUtils.getStringForLocale(
                PrilariaApp.getInstance(),
                Locale.getDefault(),
                resourceId
            )
        }
    }

    private fun getMiUiVersion(): String? {
        // isXiaomi depends only on the manufacturer string; MIUI detection below is separate, and
        // both must hold for a version to be returned.
        val isXiaomi = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
        var miUiVersion = ""
        var isMiUi = false
        var methodNumber = 1

        try {
            // Try read system property from build.prop
            var detected: Boolean? = try {
                val properties = Properties()
                FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { properties.load(it) }
                miUiVersion = properties.getProperty("ro.miui.ui.version.name", "")
                if (miUiVersion.isNotEmpty()) true else null
            } catch (e: Throwable) {
                // -1 means build.prop could not be read. If it was read but had no value,
                // methodNumber stays 1 until a later probe sets it.
                methodNumber = -1
                null
            }
            if (detected == null) {
                // Fallback 1, get system property via command
                detected = try {
                    // The second probe reads the first line of getprop output for the same
                    // property and sets methodNumber to 2 once a line is read, even if that line
                    // is empty.
                    val process: Process = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name")
                    val reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                    reader.use {
                        miUiVersion = it.readLine() ?: ""
                        methodNumber = 2
                        if (miUiVersion.isNotEmpty()) true else null
                    }
                } catch (e: Throwable) {
                    null
                }
            }
            if (detected == null) {
                // Fallback 2, get system property via reflection
                detected = try {
                    // The last probe calls the platform's hidden SystemProperties.get through
                    // reflection. A missing class or method gives null, and a non-string result
                    // becomes "".
                    @SuppressLint("PrivateApi") val value: String =
                        Class.forName("android.os.SystemProperties")
                            .getMethod("get", String::class.java)
                            .invoke(null, "ro.miui.ui.version.name") as? String ?: ""
                    methodNumber = 3
                    miUiVersion = value
                    if (value.isNotEmpty()) true else null
                } catch (e: Throwable) {
                    null
                }
            }
            isMiUi = detected ?: false

            println("isXiaomi: $isXiaomi, isMiUi:$isMiUi, method: $methodNumber")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // A MIUI version found on a device whose manufacturer is not Xiaomi is reported to the
        // error reporter; nothing is reported in the other cases.
        if (!isXiaomi && miUiVersion.isNotEmpty()) {
            SentryErrorReporter().logInfo(
                "MiUi",
                mapOf(
                    "isXiaomi" to "$isXiaomi",
                    "isMiUi" to "$isMiUi",
                    "miUiVersion" to miUiVersion,
                    "methodNumber" to "$methodNumber",
                    "MANUFACTURER" to Build.MANUFACTURER,
                    "MODEL" to Build.MODEL
                )
            )
        }
        // A version is returned only when the manufacturer is Xiaomi, a probe succeeded and the
        // version text is non-empty; every other case gives null.
        return if (isXiaomi && isMiUi && miUiVersion.isNotEmpty()) miUiVersion else null
    }

    @JvmStatic
    fun getPayoutFormUrl(): String {
        // The ".staging" host suffix is added only when isStagingBuild is true.
        return "https://forms${if (isStagingBuild()) ".staging" else ""}.delivery-service.example/payout"
    }

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        // Reads the default display's metrics; widthPixels follows the current orientation.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    @JvmStatic
    fun parseToLong(s: String): Long {
        var longValue = 0L
        try {
            if (!TextUtils.isEmpty(s)) {
                // Strings containing a dot are parsed as Double and then truncated toward zero, so
                // "12.9" gives 12 and "-3.7" gives -3. Empty or unparseable input gives 0.
                longValue = if (s.contains(".")) {
                    s.toDouble().toLong()
                } else {
                    s.toLong()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return longValue
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context, sessionManager: SessionManager): String {
        val deviceId = sessionManager.getString("device_id")
        // The first call with no stored id saves ANDROID_ID in the session. Later calls return the
        // stored value, so the id stays the same even if the system value changes.
        if (deviceId.isNullOrEmpty()) {
            sessionManager.saveString(
                "device_id",
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            )
        }
        // The id is read back from the session instead of returning the freshly read value, so the
        // caller sees whatever was stored, or "" when nothing was stored.
        return sessionManager.getString("device_id") ?: ""
    }

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Checks the MIUI alarm and pop-up permissions.
     *
     * @return false if either permission is reported with a mode other than allowed,
     * otherwise true (also when the device is not MIUI or the check fails).
     */
    @JvmStatic
    fun checkMiuiPermissions(context: Context): Boolean {
        val version = getMiUiVersion()
        // On devices that are not MIUI the check passes at once, and no reflection or logging
        // happens.
        if (version == null) return true

        var alarmSystemPermissionMode: Any? = null
        var popUpOnSystemPermissionMode: Any? = null
        return try {
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            // checkOpNoThrow is looked up by reflection with an int op code, uid and package. If
            // it is missing the method is null, both modes stay null, and the check passes.
            val checkOpNoThrowMethod = try {
                AppOpsManager::class.java.getMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            } catch (e: Throwable) {
                null
            }
            alarmSystemPermissionMode = try {
                // Binder.getCallingUid() outside an incoming binder call returns this process's
                // own uid, so the app's own op modes are queried.
                checkOpNoThrowMethod?.invoke(
                    appOpsManager,
                    24,
                    Binder.getCallingUid(),
                    context.applicationContext.packageName
                )
            } catch (t: Throwable) {
                null
            }
            popUpOnSystemPermissionMode = try {
                checkOpNoThrowMethod?.invoke(
                    appOpsManager,
                    10021,
                    Binder.getCallingUid(),
                    context.applicationContext.packageName
                )
            } catch (t: Throwable) {
                null
            }

            // Both raw modes are logged as text before the decision, so null shows up as "null"
            // when the lookup failed.
            SentryErrorReporter().logInfo(
                "MiUi_permission",
                mapOf(
                    "alarmSystemPermissionMode" to "$alarmSystemPermissionMode",
                    "popUpOnSystemPermissionMode" to "$popUpOnSystemPermissionMode",
                    "miUiVersion" to version,
                    "MANUFACTURER" to Build.MANUFACTURER,
                    "MODEL" to Build.MODEL
                )
            )

            // A mode that is not null fails the check if it is not an Int or is not 0, which is
            // AppOpsManager.MODE_ALLOWED. A null mode counts as allowed, so for example (0, null)
            // passes and (1, 0) fails.
            if (alarmSystemPermissionMode != null && alarmSystemPermissionMode !is Int) false
            else if (alarmSystemPermissionMode != null && alarmSystemPermissionMode != 0) false
            else if (popUpOnSystemPermissionMode != null && popUpOnSystemPermissionMode !is Int) false
            else if (popUpOnSystemPermissionMode != null && popUpOnSystemPermissionMode != 0) false
            else true
        } catch (t: Throwable) {
            // Any unexpected failure is logged with whatever modes were read so far, and the check
            // still passes.
            SentryErrorReporter().logInfo(
                "MiUi_permission",
                mapOf(
                    "failure" to "${t.javaClass.simpleName}, ${t.message}",
                    "alarmSystemPermissionMode" to "$alarmSystemPermissionMode",
                    "popUpOnSystemPermissionMode" to "$popUpOnSystemPermissionMode",
                    "miUiVersion" to version,
                    "MANUFACTURER" to Build.MANUFACTURER,
                    "MODEL" to Build.MODEL
                )
            )
            true
        }
    }

    fun isWithinFiveMeters(startLat: Double, startLng: Double, endLat: Double, endLng: Double): Boolean {
        // The bound is inclusive: a distance of exactly 5.0 m counts as within.
        return distanceInMeters(startLat,startLng,endLat,endLng) <= 5.0
    }

    fun openFacebookPage(context: Context, fbPageId: String) {
        val facebookUrl = "https://www.facebook.com/$fbPageId"
        val packageManager = context.packageManager
        var uri: Uri
        try {
            val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            uri = if (versionCode >= 3002850) {
                Uri.parse("fb://facewebmodal/f?href=$facebookUrl")
            } else {
                Uri.parse("fb://page/$fbPageId")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            uri = Uri.parse(facebookUrl)
        }
        // Other launch failures, such as an ActivityNotFoundException, are not caught here and
        // reach the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun openWhatsApp(activity: Activity, numberWithCountryCode: String): Result<Unit> {
        // Normalizes to a leading "+": "+971..." is kept, "00971..." becomes "+971...", "0501..."
        // becomes "+501...", and "971..." becomes "+971...". Only the first matching prefix is
        // replaced.
        val formattedNumber = when {
            numberWithCountryCode.startsWith("+") -> numberWithCountryCode
            numberWithCountryCode.startsWith("00") -> numberWithCountryCode.replaceFirst("00", "+")
            numberWithCountryCode.startsWith("0") -> numberWithCountryCode.replaceFirst("0", "+")
            else -> "+$numberWithCountryCode"
        }
        val deepLink = "https://api.whatsapp.com/send?phone=$formattedNumber"
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deepLink)
            // Setting the package limits resolution to that app. If it cannot handle the link, a
            // failure Result with the localized message is returned instead of opening a browser.
            intent.setPackage("com.whatsapp")
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                return Result.success(Unit)
            }
            return Result.failure(Throwable(activity.getString(R.string.make_sure_you_have_whatsapp_app_installed)))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }


    fun vibrate(context: Context, duration: Int) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later use a one-shot effect at the default amplitude; older versions
            // use the deprecated duration-only call.
            vibrator.vibrate(VibrationEffect.createOneShot(duration.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // For backward compatibility
            vibrator.vibrate(duration.toLong())
        }
    }

    fun getDisplayState(context: Context): String? {
        // Returns null only when the display service is unavailable.
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager ?: return null
        var state: String
        val currentDisplay = dm.displays.firstOrNull()
        // Only the first display is checked. With no displays the state defaults to 0, which is
        // Display.STATE_UNKNOWN, and maps to "UNKNOWN" like any unlisted state.
        when (currentDisplay?.state ?: 0) {
            Display.STATE_OFF -> state = "OFF"
            Display.STATE_ON -> state = "ON"
            Display.STATE_DOZE -> state = "DOZE"
            Display.STATE_DOZE_SUSPEND -> state = "DOZE_SUSPEND"
            Display.STATE_ON_SUSPEND -> state = "ON_SUSPEND"
            else -> state = "UNKNOWN"
        }
        return state
    }

    fun distanceInKilometers(
        startLat: Double,
        startLong: Double,
        endLat: Double,
        endLong: Double
    ): Float {
        // Converts by float division of the meter distance, with no rounding; for example, 1234.5
        // m gives 1.2345 km.
        return distanceInMeters(startLat, startLong, endLat, endLong)/1000
    }

    fun latLngDistanceInKilometers(startLatLng: LatLng, endLatLong: LatLng): Float {
        // Does the same as distanceInKilometers, taking the coordinates from the two LatLng
        // values.
        return distanceInMeters(
            startLatLng.latitude,
            startLatLng.longitude,
            endLatLong.latitude,
            endLatLong.longitude
        )/1000
    }

    fun metersToKilometers(meters: Int): Double {
        // Rounds to two decimals through US-formatted text, so the decimal separator is always a
        // dot; for example, 1234 m gives "1.23" and then 1.23.
        val s = String.format(Locale.US, "%.2f", (meters * 1.0) / 1000)
        return s.toDouble()
    }

    fun roundToTwoDecimals(distance: Float): Double {
        // Uses the same text round-trip as metersToKilometers; for example, 2.456 gives "2.46" and
        // then 2.46.
        val s = String.format(Locale.US, "%.2f", distance)
        return s.toDouble()
    }


    @Suppress("DEPRECATION")
    fun hideOnLockScreen(activity: Activity) {
        // API 27 and later use the activity's own show-when-locked and turn-screen-on switches;
        // older versions clear the matching window flags, including keep-screen-on.
        if (Build.VERSION.SDK_INT >= 27) {
            activity.setShowWhenLocked(false)
            activity.setTurnScreenOn(false)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }

    @Suppress("DEPRECATION")
    fun showOnLockScreen(activity: Activity) {
        // On API 27 and later, this also asks the keyguard to dismiss, which can prompt the user
        // to unlock. Older versions only add window flags and do not ask for dismissal.
        if (Build.VERSION.SDK_INT >= 27) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
            val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            keyguardManager?.requestDismissKeyguard(activity, null)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }


    /** True when both points have the same coordinates (a location picked again unchanged). */
    @JvmStatic
    fun isSameLocation(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Boolean =
        lat1 == lat2 && lng1 == lng2

    /** The name analytics events give a navigation source: its enum name in lower case, "" for none. */
    @JvmStatic
    fun getNavigationSourceName(source: app.analytics.Analytics.NavigationSource?): String =
        source?.name?.lowercase().orEmpty()
}
