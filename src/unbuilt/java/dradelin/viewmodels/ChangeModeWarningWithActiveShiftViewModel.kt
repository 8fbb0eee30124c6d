package dradelin.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.graphql.OneTimeEvent
import app.ui3.BaseViewModel
import app.user.UserMode
import app.extensions.intoLiveData
import com.prilaria.ResultInfo
import data.repo.UserRepositoryImp
import app.service.ShiftRequestRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class ChangeModeWarningWithActiveShiftViewModel(application: Application) : BaseViewModel(application) {
    private val modeRepository: ShiftRequestRepository = UserRepositoryImp()
    val result: LiveData<OneTimeEvent<ResultInfo<Unit>>> = emptyLiveData()

    /**
     * Each call starts a new collection in viewModelScope; repeated calls run in parallel and each
     * result is posted to the same LiveData.
     */
    fun requestChangeModel(targetMode: UserMode) {
        val changeModeResult: Flow<ResultInfo<Unit>> = modeRepository.changeUserMode(targetMode)

        changeModeResult
            .map { OneTimeEvent(it) }
            .intoLiveData(result)
            .launchIn(viewModelScope)
    }
}
