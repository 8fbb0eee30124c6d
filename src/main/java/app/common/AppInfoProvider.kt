package app.common


import com.prilaria.utils.AppPrefs
import app.extensions.UserSessionStore

/**
 * Implementation for [UserSessionStore]
 *
 */
class AppInfoProvider(private val utils: Utils) : UserSessionStore {
    /**
     * The stored user id.
     */
    override fun getCode(): String = AppPrefs.getUserId()
    override fun getLanguage(): String = AppPrefs.getLanguage()
}
