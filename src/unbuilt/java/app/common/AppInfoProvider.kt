package app.common


import app.common.Utils as AppUtils
import com.prilaria.utils.AppPrefs
import app.extensions.UserSessionStore

/**
 * Implementation for [UserSessionStore]
 *
 */
class AppInfoProvider(private val utils: AppUtils) : UserSessionStore {
    /**
     * The stored user id.
     */
    override fun getCode(): String = AppPrefs.getUserId()
    override fun getLanguage(): String = AppPrefs.getLanguage()
}
