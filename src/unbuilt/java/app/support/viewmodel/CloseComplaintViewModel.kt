package app.support.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.common.Utils
import app.graphql.Event
import app.ui3.BaseViewModel
import com.prilaria.ResultInfo
import com.prilaria.bean.support.GuestUserInfo
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.AppPrefs
import com.prilaria.data.repo.SupportRepositoryImp
import kotlinx.coroutines.flow.map
import repository.SupportRepository
import app.extensions.intoLiveData

class CloseComplaintViewModel(application: Application) : BaseViewModel(application) {

    private val repository: SupportRepository = SupportRepositoryImp()

    val closeResult: LiveData<Event<ResultInfo<Unit>>> = emptyLiveData()

    /**
     * Created lazily, on the first close request.
     */
    private val supportManager: IntercomHelper by lazy { createSupportManager(application) }

    fun closeIntercomConversation(
        conversationId: String,
    ) {
        val coroutineJobKey = "close_conv"
        val utils = Utils(getApplication())
        // Guest credentials are read only when nobody is logged in and support is enabled;
        // otherwise both guest fields go as null.
        val guestUserInfo = if (!AppPrefs.isLoggedIn() && supportManager.isSupportEnabled) {
            utils.prefs.getObject(
                "pref_support_guest_user_info",
                GuestUserInfo::class.java,
                true
            )
        } else {
            null
        }
        val closeConversationFlow = repository.closeConversation(
            conversationId = conversationId,
            // guest credentials are only sent for non-logged in users
            guestUserId = guestUserInfo?.id,
            guestUserToken = guestUserInfo?.authToken
        )
        // Reusing the same scope key for every call lets a new close request be tracked under one
        // job.
        collectIn(
            key = coroutineJobKey,
            flow = closeConversationFlow
                .map { Event(it) }
                .intoLiveData(closeResult)
        )
    }

    private fun createSupportManager(application: Application) =
        IntercomHelper.getInstance(application)
}
