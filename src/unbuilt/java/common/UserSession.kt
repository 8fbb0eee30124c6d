package common

import app.common.AppConstants
import com.prilaria.bean.UserDetail

/** The signed-in user as the app keeps it (the stored user model); an empty user when there is none. */
class UserSession private constructor() {
    val user: UserDetail.User
        get() = AppConstants.getUserDetail()?.user ?: UserDetail.User()

    /** Drops the stored user model; user is then the empty user. */
    fun clear() {
        AppConstants.setUserDetail(null)
    }

    /** On logout the session holds no user. */
    fun logout() = clear()

    companion object {
        private val INSTANCE = UserSession()

        @JvmStatic
        fun getInstance(): UserSession = INSTANCE
    }
}
