package userinfo

import app.common.AppConstants
import com.prilaria.utils.AppPrefs
import ij.c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults are read from stored prefs each time an instance is built.
 */
@Serializable
@SerialName("com.prilaria.payment.v2.payinhost.domain.BaseUserInfoRequest")
internal open class BaseUserInfoRequest(
    @c_2("country")
    private val country: String = AppConstants.getUserDetail().user.countryCode ?: "",
    @c_2("language")
    private val language: String = AppPrefs.getLanguage2().lowercase(),
    @c_2("current_user_id")
    private val currentUserId: String = AppPrefs.getUserId(),
    @c_2("auth_token")
    private val authToken: String = AppPrefs.getAuthToken(),
)
