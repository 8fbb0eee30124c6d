/*
 * Lets a ViewModel create a guest user and log it into the support helper. The repository and
 * session manager feed CreateGuestUseCase, which GuestIntercomLoginUseCase wraps along with the
 * support helper. fetchGuestUser runs that chain and posts each wrapped result to
 * guestUserLiveData.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.LiveData
import app.common.SessionManager
import app.graphql.Event2
import app.places.CreateGuestUseCase
import app.places.GuestIntercomLoginUseCase
import app.ui3.BaseViewModel
import com.prilaria.ResultInfo
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.PrilariaApp
import data.repo.SupportRepositoryImpl
import extensions.collectTo
import kotlinx.coroutines.flow.map
import repository.SupportRepository

class LoginViewModel(application: Application) : BaseViewModel(application) {
    private val guestUserRepository: SupportRepository = SupportRepositoryImpl()
    private val guestUserDataSource: SessionManager = PrilariaApp.getInstance().sessionManager
    private val supportManager = IntercomHelper.getInstance(application)
    private val guestUserUseCase = CreateGuestUseCase(guestUserRepository, guestUserDataSource)
    /**
     * This depends on the fields above, which are set first because Kotlin runs property
     * initialisers in declaration order.
     */
    private val guestUserUseCaseWrapper = GuestIntercomLoginUseCase(guestUserUseCase, supportManager)
    val guestUserLiveData: LiveData<Event2<ResultInfo<Boolean>>> = createLiveDataFor()

    fun fetchGuestUser() {
        collectIn(
            guestUserUseCaseWrapper
                .execute()
                .map {
                    // Each emitted ResultInfo is wrapped in its own Event2, which matches the
                    // declared type of guestUserLiveData.
                    Event2(it)
                }.collectTo(guestUserLiveData),
            "get_guest_user"
        )
    }

}
