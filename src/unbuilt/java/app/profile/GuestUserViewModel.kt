/*
 * Creates a guest user through a use-case chain and publishes each result as LiveData. The init
 * block builds a support repository, the app-wide session manager and an Intercom helper, then
 * nests a CreateGuestUseCase inside a GuestIntercomLoginUseCase. loadGuestUser runs that chain's
 * flow, wraps each ResultInfo<Boolean> in an Event2 through GuestUserFlow, and binds it into
 * guestUserState under the key "get_guest_user". getGuestUser returns that same LiveData instance.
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
import repository.SupportRepository
import extensions.bindFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ViewModel responsible for creating guest users asynchronously.
 */
class GuestUserViewModel(application: Application) : BaseViewModel(application) {
    private val repository3: SupportRepository
    private val api: SessionManager
    private val supportHelper: IntercomHelper

    // Core components
    private val guestUserSource: CreateGuestUseCase
    private val guestUserUseCase: GuestIntercomLoginUseCase

    // Guest user state
    private val guestUserState: LiveData<Event2<ResultInfo<Boolean>>>

    init {
        // Initialize core components
        repository3 = SupportRepositoryImpl()
        api = PrilariaApp.getInstance().sessionManager()
        supportHelper = IntercomHelper.create(application)
        // Must run before the next line, which reads guestUserSource, because Kotlin rejects
        // reading an unassigned val.
        guestUserSource = CreateGuestUseCase(repository3, api)
        guestUserUseCase = GuestIntercomLoginUseCase(guestUserSource, supportHelper)
        guestUserState = emptyLiveData()
    }

    /** Guest User */
    fun loadGuestUser() {
        // Each call gets a fresh flow from the use case and collects it again.
        val flow = guestUserUseCase.execute()
        collectIn(bindFlow(GuestUserFlow(flow), guestUserState), "get_guest_user")
    }

    fun getGuestUser(): LiveData<Event2<ResultInfo<Boolean>>> {
        return guestUserState
    }

    /**
     * Works as a hand-written map: it forwards each upstream value wrapped in Event2 as it
     * arrives, with no buffering, and finishes when the upstream flow finishes.
     */
    private class GuestUserFlow(
        private val flow: Flow<ResultInfo<Boolean>>
    ) : Flow<Event2<ResultInfo<Boolean>>> {

        override suspend fun collect(collector: FlowCollector<Event2<ResultInfo<Boolean>>>) {
            flow.collect(GuestUserCollector(collector))
        }

        private class GuestUserCollector(
            private val collector: FlowCollector<Event2<ResultInfo<Boolean>>>
        ) : FlowCollector<ResultInfo<Boolean>> {

            override suspend fun emit(info: ResultInfo<Boolean>) {
                collector.emit(Event2(info))
            }
        }
    }
}
