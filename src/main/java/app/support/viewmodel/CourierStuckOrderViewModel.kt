package app.support.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.extensions.intoLiveData
import app.graphql.OneTimeEvent
import app.places.ChangeCourierOnlineOfflineModeUseCase
import app.ui3.BaseViewModel
import com.prilaria.ResultInfo
import com.prilaria.bean.DefaultBean
import data.repo.UserRepositoryImp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import network.ApiClient
import app.extensions.awaitResult
import retrofit2.Response

/**
 * The courier's choices for an order stuck on its way (CourierStuckOrderOptionsDialog): [markStuck]
 * tells the server the order is stuck, [goOffline] takes the courier offline as the go-offline
 * dialogs do. Each result comes as progress, then success or a failure with the server's message.
 */
class CourierStuckOrderViewModel(application: Application) : BaseViewModel(application) {
    private val goOfflineUseCase = ChangeCourierOnlineOfflineModeUseCase(UserRepositoryImp(), apiService)
    private val stuckLiveData: LiveData<OneTimeEvent<ResultInfo<Unit>>> = createLiveData()
    private val goOfflineLiveData: LiveData<OneTimeEvent<ResultInfo<Unit>>> = createLiveData()

    fun stuckResult(): LiveData<OneTimeEvent<ResultInfo<Unit>>> = stuckLiveData

    fun goOfflineResult(): LiveData<OneTimeEvent<ResultInfo<Unit>>> = goOfflineLiveData

    fun markStuck(orderId: String) {
        flow {
            emit(ResultInfo.progress())
            val result = ApiClient.getService().markOrderStuck(orderId).awaitResult()
            val response = result.value as? Response<DefaultBean>
            val body = response?.body()
            emit(
                when {
                    body != null && response?.isSuccessful == true && body.getCode() <= 300 -> ResultInfo.success(Unit)
                    else -> ResultInfo.failure(message = body?.getMessage() ?: result.errorMessage ?: response?.message())
                }
            )
        }.flowOn(Dispatchers.IO)
            .map { OneTimeEvent(it) }
            .intoLiveData(stuckLiveData)
            .launchIn("mark_stuck")
    }

    fun goOffline() {
        goOfflineUseCase.changeOnlineMode(isItOnline = false, callerName = "CourierStuckOrderOptions")
            .map { OneTimeEvent(it) }
            .intoLiveData(goOfflineLiveData)
            .launchIn("go_offline")
    }
}
