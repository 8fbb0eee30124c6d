/*
 * Drives the courier's pending-orders screen. Courier status comes from an Apollo query run on
 * RxJava; the current interest shift, shift start, breaks and online/offline changes come from
 * repository and use-case flows. Each request pushes its outcome into a LiveData the screen
 * observes, and action results are wrapped in OneTimeEvent. When the loaded shift is on a break, a
 * coroutine counts the remaining time down in shiftTimer once per second and reloads the shift
 * when it runs out. Starting a shift checks location permission, location service and online state
 * in that order, and may go online first and then retry.
 */
package com.prilaria.courier

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import com.prilaria.ResultInfo
import com.prilaria.appmodel.TimeModel
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import app.common.Utils
import data.repo.ScheduleShiftRepositoryImp
import data.repo.UserRepositoryImp
import app.service.ShiftRepository
import app.service.ShiftRequestRepository
import utils.graphql.ApiErrorHelper
import app.graphql.CourierStatusQuery
import app.graphql.CurrentInterestShiftQuery
import app.graphql.OneTimeEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import network.ApiClient
import app.places.ChangeCourierOnlineOfflineModeUseCase
import resource.Resource
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.extensions.intoLiveData
import app.extensions.mapOnSuccess
import app.shift.PauseShiftUseCase
import app.shift.model.BreakStatus
import app.shift.model.ShiftDetailModel

class CourierPendingOrdersViewModel(application: Application) : BaseViewModel(application) {

    private val appSession = Utils(application)
    private val shiftRepository: ShiftRepository = ScheduleShiftRepositoryImp()
    private val shiftStatusStore: ShiftRequestRepository = UserRepositoryImp()
    private val interestShiftRepository: ShiftRepository = ScheduleShiftRepositoryImp()
    /**
     * The online/offline use case writes through shiftStatusStore and the session manager;
     * requestEndBreak, requestStartShift and the pause use case all go through this one instance.
     */
    private val onlineStatusUseCase = ChangeCourierOnlineOfflineModeUseCase(
        shiftStatusStore, appSession.sessionManager
    )
    /**
     * Shares shiftRepository with the start-shift and end-break calls, and the online use case
     * with the online/offline requests.
     */
    private val breakUseCase = PauseShiftUseCase(shiftRepository, onlineStatusUseCase)

    private val _status = MutableLiveData<Resource<CourierStatusQuery.Data>>()
    val status: LiveData<Resource<CourierStatusQuery.Data>> = _status

    /**
     * Fetches the courier status from the server.
     */
    fun fetchShiftStatus() {
        // Marks the request as in progress before the query starts, so observers see a loading
        // state until one of the callbacks replaces it.
        _status.value = Resource.Idle(true)
        // NetworkOnly skips the normalized cache. The query runs on the io scheduler, and results
        // are delivered on the main thread, where setting LiveData.value is allowed.
        Rx2Apollo.single(
            ApiClient.getApolloClient().query(CourierStatusQuery())
                .fetchPolicy(FetchPolicy.NetworkOnly)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.errors.isNullOrEmpty() && response.data != null)
                    _status.value = Resource.Success(response.data!!)
                else {
                    // On an expired session the app-wide handler takes over and _status keeps the
                    // Idle value set above.
                    if (ApiErrorHelper.isSessionExpired(response.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    else {
                        val errorTxt = ApiErrorHelper.getErrorMessage(appSession.context, response.errors)
                        _status.value = Resource.Error(errorTxt)
                    }
                }

            }, {
                // Transport or parsing failures arrive here rather than as GraphQL errors, so the
                // throwable's message becomes the error text.
                _status.value = Resource.Error(it.message)
            })
    }

    /**
     * Typed as read-only LiveData but backed by a MutableLiveData, which is why requestStartShift
     * casts it before writing.
     */
    private val startShiftResult: LiveData<OneTimeEvent<ResultInfo<Unit>>> = MutableLiveData()
    private val breakResult: LiveData<OneTimeEvent<ResultInfo<Int>>> = MutableLiveData()
    private val endBreakResult = MutableLiveData<OneTimeEvent<ResultInfo<Int>>>()
    private val onlineToggleResult = MutableLiveData<OneTimeEvent<ResultInfo<Boolean>>>()
    private val _interestShift = emptyLiveData<ResultInfo<ShiftDetailModel>>()
    /**
     * Holds the running break countdown; it is cancelled before a new one starts, so at most one
     * countdown updates shiftTimer.
     */
    private var currentJob: Job? = null


    private val shiftTimer = emptyLiveData<TimeModel?>()

    /** Set once the Mraseel takeover banner has been shown on this screen (the fragment sets it). */
    var isTakeoverBannerShown = false


    /**
     * Initiates an API call to retrieve the current interest shift.
     * The current location is sent only while location tracking is on.
     */
    fun getCurrentInterestShift() {
        // Without a network the call returns without touching _interestShift or the timer.
        if (!Utils.isNetworkAvailable(getApplication())) {
            return
        }
        val flow = interestShiftRepository
            .getCurrentShift(currentLocation())

        val shiftFlow = flow.onStart {
            // Each load, including the reload at the end of a countdown, waits one second before
            // the request is made.
            delay(1.seconds)
        }.mapOnSuccess {
            it.mapToInterestShift()
        }.intoLiveData(_interestShift).onEach {
            val data = it.value
            if (data != null && data.isOnBreak()) {
                // A break whose status is not InBreak carries no remaining time, so this emission
                // leaves the timer unchanged.
                val dradeLin = data.getStatus() as? BreakStatus.InBreak ?: return@onEach

                // With remainTimeInSecond = 3, the timer shows 3 s now, then 2 s and 1 s at
                // one-second steps, then null about three seconds later, followed by a reload.
                val timeModel = TimeModel(dradeLin.remainTimeInSecond.seconds)

                shiftTimer.setLiveValue(timeModel)

                // Counts the break down once per second until it runs out, then reloads the shift
                currentJob?.cancel()
                currentJob = launchInScope {
                    delay(1000)
                    while (true) {
                        // If the timer was cleared in the meantime, the countdown stops without
                        // reloading.
                        val current = shiftTimer.value ?: break
                        val next = current.subtract(TimeModel(0, 0, 1))
                        // The countdown stops as soon as the next value would be zero or less.
                        // Because of that, a 1-second value goes straight to null instead of
                        // showing zero.
                        if (next.getTotalSeconds() > 0) {
                            shiftTimer.setLiveValue(next)
                            delay(1000)
                        } else {
                            shiftTimer.setLiveValue(null)
                            // Reloading replaces the expired break with the server's current
                            // state, and the new result may start a fresh countdown.
                            getCurrentInterestShift()
                            break
                        }
                    }
                }
            } else {
                // No data, or a shift not on break, clears the timer and stops any countdown still
                // running.
                shiftTimer.setLiveValue(null)
                currentJob?.cancel()
            }
        }
        collectIn(shiftFlow, "getCurrentInterestShift")
    }

    private fun CurrentInterestShiftQuery.DradeLin.mapToInterestShift(): ShiftDetailModel {
        return ShiftDetailModel(
            currentInterestShift!!,
            breakInfo.breakInfoModel
        )
    }

    fun getEndBreakResultLive() = endBreakResult

    /**
     * Get live data for the remaining break time
     */
    fun getShiftTimer() = shiftTimer

    /**
     * Get mutable live data for the result of toggle online/offline mode
     */
    fun getOnlineToggleResult() = onlineToggleResult

    /**
     * Get live data for the result of start break
     */
    val breakResultLive get() = breakResult

    val interestShift get() = _interestShift

    /**
     * Get live data for the result of start shift
     */
    fun getStartShiftResult() = startShiftResult


    fun requestEndBreak() {
        // On success the courier is marked online before the result is wrapped and posted to
        // endBreakResult.
        val flow = shiftRepository.getActiveShiftCount(currentLocation()).onEach { result ->
            if (result.isSuccess) onlineStatusUseCase.applyOnlineState(true, "ShiftEndBreak")
        }.map { OneTimeEvent(it) }
        flow.intoLiveData(endBreakResult).launchIn(viewModelScope)
    }


    fun requestGoOffline(silent: Boolean) {
        if (!Utils.isNetworkAvailable(getApplication())) {
            return
        }
        val flow = onlineStatusUseCase.changeOnlineMode(false, "CourierFragment")
            .mapOnSuccess { false }
            .map { OneTimeEvent(it) }
            .run {
                // A silent request still changes the mode but posts nothing, so no toggle result
                // reaches the screen.
                if (silent) this
                else intoLiveData(onlineToggleResult)
            }
        collectIn(flow, "go_offline")
    }

    fun requestGoOnline() {
        if (!Utils.isNetworkAvailable(getApplication())) {
            return
        }
        val flow = onlineStatusUseCase.changeOnlineMode(true, "CourierFragment")
            .mapOnSuccess { true }
            .map { OneTimeEvent(it) }
            .intoLiveData(onlineToggleResult)
        collectIn(flow, "go_online")
    }

    fun requestStartBreak(shiftId: String) {
        // Unlike the online/offline requests, this one has no network check and is collected
        // directly in viewModelScope.
        val flow = breakUseCase.pauseShift(shiftId, currentLocation()).map { OneTimeEvent(it) }
        flow.intoLiveData(breakResult).launchIn(viewModelScope)
    }

    fun requestStartShift(shiftId: String) {
        val hasPermission = appSession.locationHelper.hasLocationPermission()

        // Checks run in order and stop at the first one that fails. Missing permission yields a
        // failure carrying ResponseState.Empty; a disabled location service yields one carrying
        // ResponseState.Loaded.
        val failure: ResultInfo<Unit>? = when {
            !hasPermission -> ResultInfo.failure(any = ResponseState.Empty)
            !appSession.locationHelper.isLocationServiceEnabled() ->
                ResultInfo.failure(any = ResponseState.Loaded)
            !Utils.isCourierOnline() -> {
                // Go online first, then retry starting the shift
                viewModelScope.launch {
                    delay(100)
                    onlineStatusUseCase.changeOnlineMode(true, "CourierFragment").first().let {
                        if (it.isSuccess) requestStartShift(shiftId)

                        if (it.isFailure) {
                            // A failed online switch is assumed to carry a ResultInfo.Failure as
                            // raw; its exception is posted as the start-shift failure.
                            val failureInfo = it.raw as ResultInfo.Failure
                            (getStartShiftResult() as? MutableLiveData<OneTimeEvent<ResultInfo<Unit>>>)
                                ?.setValue(OneTimeEvent(ResultInfo.failure(failureInfo.exception)))
                        }
                    }
                }
                ResultInfo.progress()
            }
            else -> null
        }

        // Both early failures and the progress event are posted here, and no startShift request is
        // made in those cases.
        if (failure != null) {
            val event = OneTimeEvent(failure)
            (startShiftResult as? MutableLiveData<OneTimeEvent<ResultInfo<Unit>>>)?.value = event
            return
        }

        shiftRepository.startShift(shiftId, currentLocation()).map { OneTimeEvent(it) }
            .intoLiveData(startShiftResult).launchIn(viewModelScope)
    }


    /**
     * While location tracking is off, requests carry no position. Otherwise the session's
     * coordinates are copied into a new LatLng.
     */
    private fun currentLocation() = if (appSession.isLocationTrackingOff.not()) {
        LatLng(
            appSession.latLng.latitude,
            appSession.latLng.longitude
        )
    } else null

}
