package com.prilaria.utils

import app.analytics.Analytics
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.content.FileProvider
import com.prilaria.R
import com.prilaria.appmodel.AppConfig
import com.prilaria.support.IntercomHelper
import app.common.AppConstants
import app.common.Utils
import app.di.ServiceLocator
import app.dialog.DialogUtils
import features.FeatureHubHelper
import java.io.File
import java.util.Locale
import dispatcher.SocketManager

@Suppress("MemberVisibilityCanBePrivate")
@SuppressWarnings("unused")
object AppPrefs {

    private val prefs = PrilariaApp.getInstance().getPrefs()

    @JvmStatic
    fun setTrueMenuPricingBottomSheetCount(value: Int) {
        prefs.saveInt("trueMenuPricingBottomSheetCount", value)
    }

    /**
     * check direct order
     */
    @JvmStatic
    fun isDirectServiceType(type: String?): Boolean {
        // Matching trims and upper-cases first, so " butler " counts; null never matches.
        return setOf("M4B", "BUTLER", "PRILARIA_DIRECT").contains(type?.trim()?.uppercase())
    }

    @JvmStatic
    fun applyAppConfig(appConfig: AppConfig?) {
        // A null config leaves every stored value untouched.
        if (appConfig == null) {
            return
        }
        // Each promotion count is only written when the server sends it, so an older stored count
        // survives an absent field.
        appConfig.gold_bar?.bottom_sheet_display_times?.let { bottomSheetDisplayTimes ->
            prefs.saveInt("goldBarBottomSheetPromotionNumber", bottomSheetDisplayTimes.toInt())
        }
        appConfig.true_menu_price?.let { trueMenuPricingItem ->
            trueMenuPricingItem.bottom_sheet_display_times?.let { bottomSheetDisplayTimes ->
                prefs.saveInt("trueMenuPricingBottomSheetPromotionNumber", bottomSheetDisplayTimes.toInt())
            }
        }
        // These three keys are always rewritten, falling back to 500, 0.05 and false when the
        // server omits them.
        prefs.saveInt("auto_select_bookmark_location_radius", appConfig.autoSelectBookmarkLocationRadius ?: 500)

        prefs.saveFloat("amplitude_session_replay_sample_rate", appConfig.amplitudeNorlaVoSampleRate ?: 0.05f)
        prefs.saveBoolean("should_enable_amplitude_session_replay", appConfig.isAmplitudeNorlaVoEnabled ?: false)
        appConfig.howToPayUrl?.let { prefs.saveString("how_to_pay_url", it) }
    }

    /** The how-to-pay page stored by applyAppConfig; empty until the server sends one. */
    @JvmStatic
    fun getHowToPayUrl(): String = prefs.getString("how_to_pay_url").orEmpty()

    @JvmStatic
    fun getBookmarkLocationRadius(): Double {

        // Reads the radius stored by applyAppConfig, with the same default of 500.
        return prefs.getIntWithDefault("auto_select_bookmark_location_radius", 500).toDouble()
    }

    /**
     * clear local data */
    @SuppressWarnings("ApplySharedPref")
    @JvmStatic
    fun clearLocalData(context: Context) {
        // The device token is read before clearAll and written back after it, so push registration
        // survives a logout.
        val deviceToken = prefs.getString("device_token")
        prefs.clearAll()
        prefs.saveString("device_token", deviceToken)
        // Local state is cleared before connections are closed; the XMPP disconnect is launched
        // asynchronously and may finish after this returns.
        Utils.clearAppState()
        PrilariaApp.getInstance().getUserSession().clear()
        AppUtils.clearNotifications(context)
        XmppConnectionManager.disconnectXmpp()
        SocketManager.getSocketManager().cleanUp()
    }

    /**
     * Getter for Auth Token
     * @return auth token
     */
    @JvmStatic
    val authToken: String
        get() = prefs.getString("user_auth_token") ?: ""

    /**
     * getter for notification tone
     * @return user tone
     */
    @JvmStatic
    fun getNotificationToneUri(context: Context): Uri? {
        var fileUri: Uri? = null

        val tone = prefs.getString("user_notification_tone")
        // With no stored tone the system default notification sound is used.
        if (tone.isNullOrEmpty()) {
            fileUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        } else {
            try {
                val file = File(Uri.parse(tone).path)

                // An existing local file is exposed through the app's FileProvider authority,
                // package name plus ".provider"; otherwise the stored string is used as a URI
                // directly.
                if (file.exists()) {
                    fileUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                } else {
                    fileUri = Uri.parse(tone)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return fileUri
    }

    /**
     * getter for app lang
     * @return app lang
     */
    @JvmStatic
    @get:JvmName("languageValue")
    val language: String
        get() {
            // An unset language falls back to Arabic.
            var language: String = prefs.getUniLanguage("language")

            if (language.isEmpty()) {
                language = "ar"
            }

            return language
        }

    /**
     * user configured gold bar display count
     */
    @JvmStatic
    fun getGoldBarBottomSheetCount(): Int {
        return prefs.getInt("goldBarBottomSheetCount")
    }

    /**
     * get gold bar bottom sheet configured display count
     * @return configured value
     */

    @JvmStatic
    fun getGoldBarPromotionNumber(): Int {
        return prefs.getInt("goldBarBottomSheetPromotionNumber")
    }

    /**
     * Getter for Locale
     * @return Locale
     */
    @JvmStatic
    val locale: Locale
        get() = if (isArabic) Locale("ar") else Locale("en")

    /**
     * Getter for Notification Channel ID
     * @return Notification Channel ID
     */
    @JvmStatic
    val notificationChannel: String?
        get() = prefs.getUniString("notification_channel")

    /**
     * user configured true pricing bottom-sheet display count
     */
    @JvmStatic
    fun getTrueMenuPricingBottomSheetCount(): Int {
        return prefs.getInt("trueMenuPricingBottomSheetCount")
    }

    @JvmStatic
    fun getTrueMenuPricingPromotionNumber(): Int {
        return prefs.getInt("trueMenuPricingBottomSheetPromotionNumber")
    }

    /**
     * Getter for User Email
     * @return User Email
     */
    @JvmStatic
    val userEmail: String
        get() = PrilariaApp.getInstance().getPrefs().getString("user_email") ?: ""

    /**
     * Getter for User Id
     * @return User Id
     */
    @JvmStatic
    @get:JvmName("userIdValue")
    val userId: String
        get() = PrilariaApp.getInstance().getPrefs().getString("user_id") ?: ""

    /**
     * language code
     * @return language code en or ar
     */
    @JvmStatic
    @get:JvmName("languageCodeValue")
    val languageCode: String
        get() {
            var languageCode = prefs.getUniLanguage("language")
            // Order matters: an empty value follows the device, an explicit "en" or "ar" wins, and
            // only then does the automatic flag apply; anything else becomes "ar".
            languageCode = when {
                languageCode.isEmpty() -> deviceLanguage
                languageCode.equals("en", ignoreCase = true) -> "en"
                languageCode.equals("ar", ignoreCase = true) -> "ar"
                prefs.getUniBoolean("isAutomatic") -> deviceLanguage
                else -> "ar"
            }

            return languageCode
        }

    /**
     * language code containing the device language code either en or ar
     * @return language code en or ar
     */
    @JvmStatic
    private val deviceLanguage: String
        get() {
            var deviceLanguage = Locale.getDefault().language.lowercase(Locale.ROOT)
            // Only "en" and "ar" are supported, so any other device language maps to "ar".
            deviceLanguage = when {
                deviceLanguage == "ar" -> "ar"
                deviceLanguage == "en" -> "en"
                else -> "ar"
            }
            return deviceLanguage
        }

    /**
     * check if has trackable order
     * @return true if the user has trackable order
     */
    @JvmStatic
    fun hasTrackOrder(): Boolean {
        // Returns true as soon as one pending active order is trackable; an empty list gives
        // false.
        for (i in 0 until AppConstants.pendingActiveOrders.size) {
            if (AppConstants.pendingActiveOrders[i].isTrack_order) {
                return true
            }
        }
        return false
    }

    /**
     * Getter for Locale - Arabic
     * @return true if the app language is Arabic
     */
    @JvmStatic
    @get:JvmName("isArabicValue")
    val isArabic: Boolean
        get() = language.equals("ar", ignoreCase = true)

    /**
     * Getter for is Courier
     * @return true for courier
     */
    @JvmStatic
    @get:JvmName("isCourierValue")
    val isCourier: Boolean
        get() = prefs.getBoolean("is_courier")

    /**
     * Getter for is Skip
     * @return true for skip mode
     */
    @JvmStatic
    @get:JvmName("isSkipValue")
    val isSkip: Boolean
        get() = prefs.getBoolean("is_skip")

    /**
     * Check for empty User Id
     * @return true if the user id is empty
     */
    @JvmStatic
    val isUserIdEmpty: Boolean
        get() = userId.isEmpty()

    /** ServiceDetailActivity hides the shop's menu in the direct order flow. Nothing in this build writes the key, so it reads false. */
    @JvmStatic
    fun isDirectFlow(): Boolean = prefs.getBoolean("is_direct_flow")

    @JvmStatic
    fun isLoggedIn(): Boolean {
        // Either login type counts as logged in.
        return prefs.getBoolean("isGPlusLogin") || prefs.getBoolean("isLogin")
    }

    @JvmStatic
    fun handleSessionExpired(context: Context) {
        // Only a logged-in session shows the message and logs out, so repeated expiry errors do
        // not trigger a second logout.
        if (isLoggedIn()) {
            val errorMessage = context.getString(R.string.msg_session_expired)
            DialogUtils.showMessageOnActivity(context, errorMessage)
            logout(context)
        }
    }

    /**
     * function to logout
     */
    @JvmStatic
    fun logout(context: Context) {
        // Analytics is reset before local data is cleared, and the crash reporter user id and
        // custom key are both cleared (set empty).
        Analytics.getInstance().resetUser()
        clearLocalData(context)
        ServiceLocator.appComponent().appSettingsCache().clearSettings()
        AppUtils.navigateToHome(context)
        FeatureHubHelper.updateProperties()
        PrilariaApp.getInstance().getCrashReporter().setUserId("")
        PrilariaApp.getInstance().getCrashReporter().setCustomKey("prilaria_user_id", "")
        PrilariaApp.getInstance().getUserSession().logout()
        PrilariaApp.getInstance().getRealtimeClient().updateStatus("Utils - onLogout")
        SocketManager.getSocketManager().cleanUp()
        PrilariaApp.getInstance().getRealtimeClient().stopConnection()
        IntercomHelper.getInstance(PrilariaApp.getInstance()).logOut()
    }

    /**
     * usher user out the app if skip mode is active
     * @param context
     * @return boolean indicating if skip mode was closed by invoking this function
     */
    @JvmStatic
    fun exitSkipMode(context: Context): Boolean {
        // Skip mode is only exited for a user who is not logged in.
        if (!isLoggedIn() && isSkip) {
            PrilariaApp.instance.setSkipMode(false)
            AppUtils.navigateToHome(context)
            return true
        }
        return false
    }

    @JvmStatic
    fun setGoldBarBottomSheetCount(value: Int) {
        prefs.saveInt("goldBarBottomSheetCount", value)
    }

    @JvmStatic
    fun updateLoginType(type: String?) {
        // The two flags are set as a pair so only one login type is ever true; any other type
        // changes nothing.
        if (type == "isLogin") {
            prefs.saveBoolean("isLogin", true)
            prefs.saveBoolean("isGPlusLogin", false)
        } else if (type == "isGPlusLogin") {
            prefs.saveBoolean("isLogin", false)
            prefs.saveBoolean("isGPlusLogin", true)
        }
    }

    /** The function forms that callers use for the properties above. */
    @JvmStatic
    fun getUserId(): String = userId

    @JvmStatic
    fun getLanguage(): String = language

    @JvmStatic
    fun getLanguageCode(): String = languageCode

    @JvmStatic
    fun isArabic(): Boolean = isArabic

    @JvmStatic
    fun isCourier(): Boolean = isCourier

    @JvmStatic
    fun isSkip(): Boolean = isSkip

    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean
        get() = isLoggedIn()
}
