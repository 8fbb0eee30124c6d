package common

import app.common.AppConstants
import com.prilaria.bean.UserDetail

/** The signed-in user as the app keeps it (the stored user model); an empty user when there is none. */
class UserSession private constructor() {
    val user: UserDetail.User
        get() = AppConstants.getUserDetail()?.user ?: UserDetail.User()

    companion object {
        private val INSTANCE = UserSession()

        @JvmStatic
        fun getInstance(): UserSession = INSTANCE
    }
}
