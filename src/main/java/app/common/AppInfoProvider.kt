package app.common


import app.common.Utils as AppUtils
import com.prilaria.utils.AppPrefs

/**
 * Implementation for [UserSessionStore]
 *
 */
class AppInfoProvider(private val utils: AppUtils) : UserSessionStore {
    /**
     * Returns the stored user id under the app-version name, as the code stands.
     */
    override fun getAppVersion(): String = AppPrefs.getUserId()
    override fun getLanguage(): String = AppPrefs.getLanguage()
}
