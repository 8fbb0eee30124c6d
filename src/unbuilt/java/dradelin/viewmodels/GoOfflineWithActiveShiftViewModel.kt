package dradelin.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.OneTimeEvent
import app.places.ChangeCourierOnlineOfflineModeUseCase
import app.ui3.BaseViewModel
import app.extensions.intoLiveData
import com.prilaria.ResultInfo
import com.prilaria.utils.location.LatLng
import data.repo.ScheduleShiftRepositoryImp
import data.repo.UserRepositoryImp
import app.service.ShiftRepository
import app.service.ShiftRequestRepository
import app.shift.PauseShiftUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import sessionstate.PenaltyPopupState

class GoOfflineWithActiveShiftViewModel(application: Application) : BaseViewModel(application) {
    // dependencies
    private val shiftRepository: ShiftRepository = ScheduleShiftRepositoryImp()
    private val modeRepository: ShiftRequestRepository = UserRepositoryImp()
    private val locationUtils = app.common.Utils(application)
    /**
     * The break use case shares this go-offline use case, so pausing a shift and going offline go
     * through the same mode repository.
     */
    private val goOfflineUseCase = ChangeCourierOnlineOfflineModeUseCase(modeRepository, apiService)
    private val takeBreakUseCase = PauseShiftUseCase(shiftRepository, goOfflineUseCase)
    private val goOfflineLiveData: MutableLiveData<OneTimeEvent<ResultInfo<Unit>>> =
        MutableLiveData()
    private val takeBreakLiveData: LiveData<OneTimeEvent<ResultInfo<Int>>> =
        createLiveData()

    val goOfflineResult: MutableLiveData<OneTimeEvent<ResultInfo<Unit>>>
        get() = goOfflineLiveData

    val takeBreakResult: LiveData<OneTimeEvent<ResultInfo<Int>>>
        get() = takeBreakLiveData

    fun goOffline() {
        val goOfflineFlow = goOfflineUseCase.changeOnlineMode(
            isItOnline = false,
            callerName = "GoOfflineWithActiveShift"
        )
            .map { OneTimeEvent(it) }
        // Collection is registered under a key, so repeated calls are grouped by "go_offline"
        // rather than tracked separately.
        goOfflineFlow.intoLiveData(goOfflineLiveData).launchIn("go_offline")
    }

    fun takeABreak(shiftId: String) {
        // While location tracking is off, no coordinates are sent with the break request.
        val currentLatLng =
            if (locationUtils.isLocationTrackingOff()) {
                null
            } else {
                // Current location is read twice, once for each coordinate, so the two values may
                // come from different readings.
                LatLng(
                    locationUtils.getCurrentLocation().latitude,
                    locationUtils.getCurrentLocation().longitude
                )
            }
        val addBreakToShiftFlow: Flow<ResultInfo<Int>> = takeBreakUseCase.pauseShift(
            shiftId,
            currentLatLng
        )
            .onEach {
                // The penalty popup is only triggered after a successful pause, and before the
                // result reaches the UI.
                if (it.isSuccess) {
                    PenaltyPopupState.postPenaltyEvent()
                }
            }

        addBreakToShiftFlow
            .map { OneTimeEvent(it) }
            .intoLiveData(takeBreakLiveData)
            .launchIn("take_break")
    }
}
