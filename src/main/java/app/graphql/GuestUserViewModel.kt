/*
 * Runs the guest user creation and Intercom login use case and publishes each result to guestUser
 * as a one-time event. loadGuestUser wraps the use case flow in GuestUserFlow and hands the
 * resulting flow to collectIn under the tag get-guest-user.
 */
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
import com.prilaria.data.repo.SupportRepositoryImp
import repository.SupportRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.extensions.intoLiveData

class GuestUserViewModel(application: Application) : BaseViewModel(application) {

    private val repository: SupportRepository = SupportRepositoryImp()
    private val api: SessionManager = PrilariaApp.getInstance().getApiService()
    private val supportHelper: IntercomHelper = IntercomHelper.getInstance(application)
    /**
     * Built from repository and api, so it must stay declared after them, because Kotlin runs
     * property initializers in declaration order.
     */
    private val guestUserRepository: CreateGuestUseCase = CreateGuestUseCase(repository, api)
    private val guestUserUseCase: GuestIntercomLoginUseCase = GuestIntercomLoginUseCase(
        createGuestUseCase = guestUserRepository,
        intercomManager = supportHelper
    )
    val guestUser: LiveData<OneTimeEvent<ResultInfo<Boolean>>> = emptyLiveData()

    fun loadGuestUser() {
        collectIn(
            flow = GuestUserFlow(guestUserUseCase.execute()).intoLiveData(guestUser),
            tag = "get-guest-user"
        )
    }

    // Wraps every upstream result in a one-time event.
    private class GuestUserFlow(private val flow: Flow<ResultInfo<Boolean>>) :
        Flow<OneTimeEvent<ResultInfo<Boolean>>> {

        /**
         * Each collection of this flow starts a new collection of the upstream flow, forwarding
         * values through a fresh GuestUserFlowCollector.
         */
        override suspend fun collect(collector: FlowCollector<OneTimeEvent<ResultInfo<Boolean>>>) =
            flow.collect(GuestUserFlowCollector(collector))

        private inner class GuestUserFlowCollector<T>(private val collector: FlowCollector<OneTimeEvent<ResultInfo<Boolean>>>) :
            FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The upstream is a Flow<ResultInfo<Boolean>>, so T is ResultInfo<Boolean> here
                // and each value is wrapped as it is.
                collector.emit(OneTimeEvent(value as ResultInfo<Boolean>))
            }
        }
    }
}
