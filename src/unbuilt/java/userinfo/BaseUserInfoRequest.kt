/*
 * Request body carrying country, language, user id and auth token, each defaulted at construction
 * from the stored user detail and preferences; a missing country code becomes an empty string.
 */
package userinfo

import app.common.AppConstants
import com.prilaria.utils.AppPrefs
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prilaria.payment.v2.payinhost.domain.BaseUserInfoRequest")
internal open class BaseUserInfoRequest(
    @SerializedName("country")
    private val country: String = AppConstants.getUserDetail().user.countryCode ?: "",
    @SerializedName("language")
    private val language: String = AppPrefs.getLanguage2().lowercase(),
    @SerializedName("current_user_id")
    private val currentUserId: String = AppPrefs.getUserId(),
    @SerializedName("auth_token")
    private val authToken: String = AppPrefs.getAuthToken(),
)
