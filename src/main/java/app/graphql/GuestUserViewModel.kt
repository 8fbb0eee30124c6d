package app.graphql

import android.app.Application
import androidx.lifecycle.LiveData
import app.common.SessionManager
import app.places.CreateGuestUseCase
import app.places.GuestIntercomLoginUseCase
import app.ui3.BaseViewModel
import com.prilaria.ResultInfo
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.PrilariaApp
import data.repo.SupportRepositoryImpl
import domain.SupportRepository
import t30.i_2
import t30.j_2
import util.toEventFlow

class GuestUserViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each view model builds its own repository and use case chain rather than receiving them from
     * outside.
     */
    private val repository: SupportRepository = SupportRepositoryImpl()
    private val api: SessionManager = PrilariaApp.getInstance().getApiService()
    private val supportHelper: IntercomHelper = IntercomHelper.getInstance(application)
    private val guestUserRepository: CreateGuestUseCase = CreateGuestUseCase(repository, api)
    private val guestUserUseCase: GuestIntercomLoginUseCase = GuestIntercomLoginUseCase(
        userRepository = guestUserRepository,
        helper = supportHelper
    )
    /**
     * Starts empty; it receives values only once loadGuestUser() is called.
     */
    val guestUser: LiveData<OneTimeEvent<ResultInfo<Boolean>>> = emptyLiveData<Boolean>()

    fun loadGuestUser() {
        // The tag names this collection job for collectIn.
        collectIn(
            flow = GuestUserFlow(guestUserUseCase.execute()).toEventFlow(guestUser),
            tag = "get-guest-user"
        )
    }

    // Wraps every upstream result in a one-time event.
    private class GuestUserFlow(private val flow: i_2<ResultInfo<Boolean>>) :
        i_2<OneTimeEvent<ResultInfo<Boolean>>> {

        override suspend fun collect(collector: j_2<OneTimeEvent<ResultInfo<Boolean>>>) =
            flow.collect(GuestUserFlowCollector(collector))

        private inner class GuestUserFlowCollector<T>(private val collector: j_2<OneTimeEvent<ResultInfo<Boolean>>>) :
            j_2<T> {

            override suspend fun emit(value: T) {
                // Unchecked cast: the upstream flow's element type guarantees ResultInfo<Boolean>,
                // so a mismatch would fail only at runtime.
                collector.emit(OneTimeEvent(value as ResultInfo<Boolean>))
            }
        }
    }
}
