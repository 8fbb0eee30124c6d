/*
 * Drives a courier shift home screen: it loads a shift summary, lists of bookable or booked shifts
 * and a single booked shift, and sends book, cancel, start, pause and end-break requests. Each
 * request turns a repository or use-case flow into LiveData with intoLiveData and launches it in
 * viewModelScope, so collection ends when the ViewModel is cleared. Pause and end-break call
 * loadBookedShift on success, so bookedShiftLiveData is refreshed after either action. The loaders
 * and the book and cancel calls return silently when no network is available, while the start,
 * pause and end-break requests do not check it.
 */
package dradelin.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.Utils
import app.graphql.Event
import app.graphql.ShiftDaysQuery
import app.graphql.DradeLinBookShiftMutation
import app.graphql.DradeLinCancelShiftMutation
import app.graphql.DradeLinGetBookableShiftsQuery
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql.input.CurrentPositionInput
import app.graphql.input.DradeLinBookShiftInput
import app.graphql.input.DradeLinCancelShiftInput
import app.graphql.input.ShiftsFilterInput
import app.shift.model.ShiftDetailModel
import app.shifts.ShiftItem
import app.ui3.BaseViewModel
import com.prilaria.ResultInfo
import com.prilaria.courier.ResponseState
import com.prilaria.utils.location.LatLng
import data.repo.ScheduleShiftRepositoryImp
import data.repo.UserRepositoryImp
import app.places.ChangeCourierOnlineOfflineModeUseCase
import app.shift.PauseShiftUseCase
import app.extensions.mapOnSuccess
import app.extensions.intoLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class DradeLinHomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Supplies the session manager, location helper, online checks and current coordinates used
     * below.
     */
    private val _utils = Utils(application)

    private val _dradeLinRepo = ScheduleShiftRepositoryImp()

    private val _courierUseCase = UserRepositoryImp()
    /**
     * The pause use case, the start request and the end-break request use this repository
     * instance; lists, summaries, booking and cancelling use _dradeLinRepo.
     */
    private val _shiftsRepository = ScheduleShiftRepositoryImp()
    private  val _onlineModeCourierUseCase: ChangeCourierOnlineOfflineModeUseCase =
        ChangeCourierOnlineOfflineModeUseCase(_courierUseCase, _utils.sessionManager)

    private val pauseShiftUseCase = PauseShiftUseCase(_shiftsRepository, _onlineModeCourierUseCase)


    val shiftDetailLiveData = emptyLiveData<ResultInfo<ShiftDaysQuery.ShiftDays>>()
    val shiftListLiveData = emptyLiveData<ResultInfo<List<ShiftItem>>>()
    /**
     * Results that should be handled once are wrapped in Event, so each one can be consumed a
     * single time by the observer.
     */
    val bookShiftLiveData = emptyLiveData<Event<ResultInfo<DradeLinBookShiftMutation.BookShift?>>>()
    val bookedShiftLiveData = emptyLiveData<ResultInfo<ShiftDetailModel>>()
    val cancelBookedShiftLiveData = emptyLiveData<Event<ResultInfo<DradeLinCancelShiftMutation.CancelShift>>>()
    /**
     * Exposed as read-only LiveData; requestStartShift writes precondition and online-mode results
     * by casting it back to MutableLiveData.
     */
    val startShiftLiveData: LiveData<Event<ResultInfo<Unit>>> = MutableLiveData()
    val pauseShiftLiveData: LiveData<Event<ResultInfo<Int>>> = MutableLiveData()
    val endBreakLiveData = MutableLiveData<Event<ResultInfo<Int>>>()

    /**
     * Holds the collection for the latest shift list request, so loadShifts can cancel it before
     * starting another.
     */
    private var shiftListJob: Job? = null



    fun loadShiftDetail() {
        // Returns without posting any value, so observers keep whatever state they last received.
        if (!Utils.isNetworkAvailable(getApplication<Application>())) return
        _dradeLinRepo.getShiftSummary(getCurrentLatLng())
            .intoLiveData(shiftDetailLiveData)
            .launchIn(viewModelScope)
    }

    /**
     * Keeps only bookable and booked shift nodes and drops any other type. It then flags headers
     * in list order. For example, starting point ids A, A, B, null give headers true, false, true,
     * true.
     */
    private fun buildShiftItems(items: List<Any>): List<ShiftItem> {
        var previousAvailabilityId: String? = null

        return items.mapNotNull { item ->
            when (item) {
                is DradeLinGetBookableShiftsQuery.Node -> ShiftItem(_utils, item)
                is DradeLinGetBookedShiftsQuery.Node -> ShiftItem(_utils, item)
                else -> null
            }
        }.onEachIndexed { index, shiftItem ->
            // A header is shown for the first item and wherever the starting point changes
            val currentAvailabilityId = shiftItem.startingPoint?.id
            shiftItem.showHeader = currentAvailabilityId != previousAvailabilityId
            // Needed when the first item has no starting point: null compared with the initial
            // null would otherwise leave its header off.
            if (index == 0) {
                shiftItem.showHeader = true
            }
            previousAvailabilityId = currentAvailabilityId
        }
    }

    private fun loadAvailableShifts(
        currentPosition: CurrentPositionInput, filter: ShiftsFilterInput
    ) {
        // Used for the available tab; the successful result is converted with buildShiftItems
        // before it reaches shiftListLiveData.
        shiftListJob = _dradeLinRepo.fetchShiftSummariesNearPosition(
            currentPosition, filter
        ).mapOnSuccess { result -> buildShiftItems(result) }
            .intoLiveData(shiftListLiveData)
            .launchIn(viewModelScope)
    }

    private fun loadUnavailableShifts(
        currentPosition: CurrentPositionInput,
        filter: ShiftsFilterInput
    ) {
        // Used for the other tab, with the same conversion and target LiveData as
        // loadAvailableShifts.
        shiftListJob = _dradeLinRepo.fetchShiftsNearPosition(
            currentPosition, filter
        ).mapOnSuccess { result -> buildShiftItems(result) }
            .intoLiveData(shiftListLiveData)
            .launchIn(viewModelScope)
    }

    /**
     * A successful result must carry bookedShiftById, because the !! throws NullPointerException
     * on null inside the flow.
     */
    fun loadBookedShift(bookedShiftByIdId: String) {
        if (!Utils.isNetworkAvailable(getApplication<Application>())) return
        _dradeLinRepo.getBookedShift(bookedShiftByIdId, getCurrentLatLng())
            .mapOnSuccess { result ->
                ShiftDetailModel(result.bookedShiftById!!, result.breakInfo.breakInfoModel)
            }
            .intoLiveData(bookedShiftLiveData)
            .launchIn(viewModelScope)
    }

    fun requestPauseShift(shiftId: String) {
        // onEach runs before map, so the booked shift reload is started before the pause Event is
        // published.
        pauseShiftUseCase.pauseShift(shiftId, getCurrentLatLng()).onEach { flow ->
            if (flow.isSuccess) {
                loadBookedShift(shiftId)
            }
        }.map { Event(it) }
            .intoLiveData(pauseShiftLiveData)
            .launchIn(viewModelScope)
    }

    fun requestEndBreak(shiftId: String) {
        // On success, the courier is switched back online with the reason tag "ShiftEndBreak" and
        // the booked shift is reloaded.
        _shiftsRepository.getActiveShiftCount(getCurrentLatLng()).onEach { flow ->
            if (flow.isSuccess) {
                _onlineModeCourierUseCase.applyOnlineState(true, "ShiftEndBreak")
                loadBookedShift(shiftId)
            }
        }.map { Event(it) }
            .intoLiveData(endBreakLiveData)
            .launchIn(viewModelScope)

    }

    fun requestStartShift(shiftId: String) {
        println("shift, requestStartShift")
        // Check if location services are enabled  // Check permission  // Check if courier is online
        val preConditionResult: ResultInfo<Unit>? = when {
            !_utils.locationHelper.isLocationServiceEnabled() -> ResultInfo.failure(null, null, null, ResponseState.Loaded)
            !_utils.locationHelper.hasLocationPermission() -> ResultInfo.failure(null, null, null, ResponseState.Empty)
            !Utils.isCourierOnline() -> {
                // While offline, progress is posted at once. This coroutine waits 100 ms, switches
                // the courier online and takes only the first emission.
                viewModelScope.launch {
                    delay(100)
                    val result =
                        _onlineModeCourierUseCase.changeOnlineMode(true, "CourierFragment").first()
                    if (result.isSuccess) {
                        // The retry runs every precondition again, so the start request is sent
                        // only once the courier is online.
                        requestStartShift(shiftId)
                    }
                    if (result.isFailure) {
                        // Assumes a failed result wraps a ResultInfo.Failure, whose exception is
                        // forwarded to observers.
                        val errorMessage = (result.raw as ResultInfo.Failure)
                        (startShiftLiveData as? MutableLiveData)?.value = Event(
                            ResultInfo.failure(
                                errorMessage.exception
                            )
                        )
                    }
                }
                ResultInfo.progress()
            }
            else -> null
        }
        // A non-null result means the start request is not sent. That includes the progress value
        // from the offline branch, because the retry sends it later.
        if (preConditionResult != null) {
            (startShiftLiveData as? MutableLiveData)?.value = Event(preConditionResult)
            return
        }
        _shiftsRepository.startShift(shiftId, getCurrentLatLng())
            .map { Event(it) }
            .intoLiveData(startShiftLiveData)
            .launchIn(viewModelScope)
    }

    fun bookShift(input: DradeLinBookShiftInput) {
        if (!Utils.isNetworkAvailable(getApplication<Application>())) return
        _dradeLinRepo.bookShift(input, getCurrentLatLng())
            .map { Event(it) }
            .intoLiveData(bookShiftLiveData)
            .launchIn(viewModelScope)
    }

    fun cancelBookedShift(input: DradeLinCancelShiftInput) {
        if (!Utils.isNetworkAvailable(getApplication<Application>())) return
        // Cancelling goes through submitShiftRequest and publishes a one-time Event.
        _dradeLinRepo.submitShiftRequest(input, getCurrentLatLng())
            .map { Event(it) }
            .intoLiveData(cancelBookedShiftLiveData)
            .launchIn(viewModelScope)
    }


    fun loadShifts(
        isAvailableTab: Boolean, currentPosition: CurrentPositionInput,
        filter: ShiftsFilterInput
    ) {
        if (!Utils.isNetworkAvailable(getApplication<Application>())) return
        // Only one of the two loaders runs per call. Both post to shiftListLiveData; the previous
        // load is cancelled first, so only the latest request can replace the list.
        shiftListJob?.cancel()
        if (isAvailableTab) loadAvailableShifts(currentPosition, filter)
        else loadUnavailableShifts(currentPosition, filter)
    }


    /**
     * Returns null when location tracking is off, so repository calls receive no position.
     * Otherwise it copies the latitude and longitude from _utils.latLng.
     */
    private fun getCurrentLatLng() = if (_utils.isLocationTrackingOff()) null else
        LatLng(_utils.latLng.latitude, _utils.latLng.longitude)
}
