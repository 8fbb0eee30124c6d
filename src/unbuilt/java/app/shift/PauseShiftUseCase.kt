package app.shift

import app.places.ChangeCourierOnlineOfflineModeUseCase
import app.service.ShiftRepository
import com.prilaria.ResultInfo
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class PauseShiftUseCase(
    private val repo: ShiftRepository,
    private val uc: ChangeCourierOnlineOfflineModeUseCase
) {
    /**
     * Each successful result switches the courier offline before being passed on unchanged. Failed
     * results leave the mode alone. Nothing runs until the flow is collected.
     */
    fun pauseShift(shiftId: String, currentLocation: LatLng?): Flow<ResultInfo<Int>> {
        return repo.getShiftStatusCode(shiftId, currentLocation).onEach { resultInfo ->
            if (resultInfo.isSuccess) {
                uc.applyOnlineState(false, "pauseShift")
            }
        }
    }

}
