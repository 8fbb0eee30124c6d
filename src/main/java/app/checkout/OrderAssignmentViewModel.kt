/*
 * Loads an assignment offer, runs its acceptance countdown and accepts or rejects it.
 * requestBundledAssignment picks a repository flow by feature flag, applies a 30 second timeout
 * and starts the countdown on success. It then maps the result to a UI model published through
 * bundledAssignment. startTimer pushes each second into remainingTimeState and, if it ends without
 * cancellation, triggers reject or accept. Accept and reject each cancel the countdown, update
 * flags on the cached UI model and publish their own result LiveData; timerJob and
 * bundledAssignment are the shared state.
 */
package app.checkout

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.assignment.AcceptAssignmentUseCase
import app.assignment.AssignmentRequest
import app.common.Utils
import app.graphql.Event
import app.graphql.input.RejectReason
import app.graphql2.BundledAssignmentsAPIModel
import app.search.SilentException
import app.ui3.BaseViewModel
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.courier.dispatcher.state
import com.prilaria.utils.PrilariaApp
import app.service.AssignmentRepository
import data.repo.AssignmentRepositoryImp
import featureflags.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.update
import app.extensions.intoLiveData
import app.extensions.mapOnSuccess
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds

class OrderAssignmentViewModel(application: Application) : BaseViewModel(application) {


    private val repository: AssignmentRepository = AssignmentRepositoryImp()

    private val acceptBundledAssignmentUseCase: AcceptAssignmentUseCase =
        AcceptAssignmentUseCase(repository, application as PrilariaApp)

    /**
     * Holds the latest loaded UI model; accept and reject read it and republish a copy with
     * updated flags.
     */
    private val bundledAssignment: LiveData<ResultInfo<BundledAssignmentUiModel>> =
        liveDataOf(ResultInfo.none())

    private val acceptBundledAssignment: LiveData<ResultInfo<Unit>> =
        liveDataOf(ResultInfo.none())

    private val rejectAssignment: LiveData<ResultInfo<Unit>> =
        liveDataOf(ResultInfo.none())

    /**
     * At most one countdown runs: startTimer cancels the previous job, and accept or reject cancel
     * it before their requests.
     */
    private var timerJob: Job? = null

    /**
     * Pair of (seconds remaining, total seconds); it stays 0 to 0 until a countdown starts.
     */
    val remainingTimeState = MutableStateFlow(0 to 0)

    fun requestBundledAssignment(
        assignmentId: String,
        autoAccept: Boolean
    ) {
        // Offline: publishes a SilentException failure and never calls the repository.
        if (!Utils.isNetworkAvailable(getApplication())) {
            setLiveValue(bundledAssignment, ResultInfo.failure(SilentException()))
            return
        }

        val isOptionalOrders = FeatureFlags.optionalOrders().isEnabled()
        val flow: Flow<ResultInfo<BundledAssignmentsAPIModel>> =
            if (isOptionalOrders) {
                repository.getAssignment(assignmentId)
            } else {
                repository.completeAssignment(assignmentId)
            }

        collectIn(
                    flow
                        .timeout(30.seconds)
                        .onEach { result ->
                            if (result.isSuccess) {
                                // A missing secondsToAcceptOrder becomes 0, and startTimer then
                                // returns without starting a countdown; a null remainingTime makes
                                // the count start from the full time.
                                startTimer(assignmentId, result.value?.labels?.secondsToAcceptOrder ?: 0, null, autoAccept = autoAccept)
                                // Regular (non-optional) assignments are confirmed right after loading
                                if (!isOptionalOrders) {
                                    autoAcceptAssignment(assignmentId)
                                }
                            }
                        }
                .mapOnSuccess {
                    it.toUiModel()
                }
                    .catch { throwable ->
                        val error = if (throwable is TimeoutCancellationException) {
                            // The flow timeout throws TimeoutCancellationException, which is
                            // replaced by a TimeoutException with a localized message so the UI
                            // receives a normal failure.
                            TimeoutException(getLocalizedString(R.string.msg_error_timeout))
                        } else {
                            throwable
                        }

                        emit(ResultInfo.failure(error))
                    }
                .intoLiveData(bundledAssignment),
            tag = "get_b_assignment"
        )
    }

    private fun autoAcceptAssignment(assignmentId: String) {

        // Offline here returns silently and publishes nothing.
        if (!Utils.isNetworkAvailable(getApplication())) {
            return
        }

        // Launched in the application scope rather than viewModelScope, so clearing this view
        // model does not cancel it.
        repository.getAssignmentStatus(assignmentId)
            .launchIn(PrilariaApp.getInstance().appScope)
    }


    fun startTimer(assignmentId: String,timeleft :Int ,remainingTime: Int?, autoAccept: Boolean ) {
        // Returns before cancelling, so a non-positive timeleft leaves any running countdown
        // untouched.
        if (timeleft <= 0) return

        // remainingTime resumes a partial count: timeleft 30 with remainingTime 12 counts 12 down
        // to 0 while reporting a total of 30.
        val time = remainingTime ?: timeleft

        // The replaced job completes with a CancellationException, so its completion step neither
        // accepts nor rejects.
        timerJob?.cancel()
        // Counts down once per second to zero, then accepts or rejects unless cancelled
        timerJob = (time - 1 downTo 0).asFlow()
            .onEach { delay(1000) }
            .onStart { emit(time) }
            .conflate()
            .onEach { remainingTimeState.update { _ -> it to timeleft } }
            .onCompletion { cause ->

                if (cause is CancellationException) return@onCompletion

                // With time 3 the flow emits 3 at once, then 2, 1 and 0 one second apart, so this
                // runs about three seconds later. false rejects with the timeout reason; true
                // accepts.
                when(autoAccept){
                    false ->rejectBundledAssignment(assignmentId, RejectReason.REJECTED_BY_TIMEOUT)
                    else -> acceptBundledAssignment(assignmentId)
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Returns null when no countdown was ever started.
     */
    fun cancelTimer(): Unit? = timerJob?.cancel()

    private fun BundledAssignmentsAPIModel.toUiModel(): BundledAssignmentUiModel {

        return BundledAssignmentUiModel(
            assignment = this,
            stops = getLocalizedString(R.string.stops),
            distance = getLocalizedString(R.string.lbl_distance),
            total = getLocalizedString(R.string.total),
            pickup = getLocalizedString(R.string.pickup).replaceFirstChar {
                // Capitalizes only a lowercase first letter in the default locale, e.g. "pickup"
                // becomes "Pickup".
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            },
            dropOff = getLocalizedString(R.string.drop_off).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            },
            others = getLocalizedString(R.string.others)
        )
    }

    fun getBundledAssignment(): LiveData<ResultInfo<BundledAssignmentUiModel>> = bundledAssignment

    fun rejectBundledAssignment(assignmentId: String, reason: RejectReason?) {

        // This check comes before cancelTimer, so when offline the countdown keeps running.
        if (!Utils.isNetworkAvailable(getApplication())) {
            setLiveValue(rejectAssignment, ResultInfo.failure(SilentException()))
            return
        }

        // Stops the countdown so it cannot fire a second accept or reject for this assignment.
        cancelTimer()
        collectIn(
                repository.cancelAssignment(assignmentId, reason)
                    .onEach {

                        // Runs for every emission; if no model was loaded, currentValue is null
                        // and bundledAssignment is set to null.
                        val currentValue = bundledAssignment.value?.value
                        bundledAssignment.mutableValue =
                            currentValue?.copy(isRejecting = false, isProcessing = false)
                                ?.let { model -> ResultInfo.success(model) }

                        // The timeout event, built with code 12, is posted only for a successful
                        // timeout rejection; every other emission clears state to null.
                        state.value = if(it.isSuccess && reason == RejectReason.REJECTED_BY_TIMEOUT)Event(createTimeoutInfo(false)) else  null

                    }
                .intoLiveData(rejectAssignment), tag = "reject_assignment"
        )
    }

    fun getAcceptResult(): LiveData<ResultInfo<Unit>> = acceptBundledAssignment

    fun getRejectResult(): LiveData<ResultInfo<Unit>> = rejectAssignment


    fun acceptBundledAssignment(assignmentId: String) {
        if (!Utils.isNetworkAvailable(getApplication())) {
            setLiveValue(acceptBundledAssignment, ResultInfo.failure(SilentException()))
            return
        }
        // Same as in reject: no countdown may finish while the accept request runs.
        cancelTimer()
        collectIn(
                acceptBundledAssignmentUseCase(
                    AssignmentRequest.BundledAssignment(assignmentId)
                     )
                    .onEach {

                        // isAccepting follows isProgress, so it is true while the request is in
                        // flight and false once a result arrives.
                        val currentValue = bundledAssignment.value?.value
                        bundledAssignment.mutableValue =
                            currentValue?.copy(isAccepting = it.isProgress, isProcessing = false)
                                ?.let { model -> ResultInfo.success(model) }
                    }
                .intoLiveData(acceptBundledAssignment),
            tag = "accept_assignment"
        )
    }


    /**
     * Shares the accept result LiveData with acceptBundledAssignment but leaves the cached UI
     * model unchanged, and tags each emission with otherOfferType.
     */
    fun acceptAssignmentWithOffer(assignmentId: String, offerAmount: Double?,otherOfferType: String?) {

        if (!Utils.isNetworkAvailable(getApplication())) {
            setLiveValue(acceptBundledAssignment, ResultInfo.failure(SilentException()))
            return
        }

        cancelTimer()
        collectIn(
                acceptBundledAssignmentUseCase(
                    AssignmentRequest.Assignment(assignmentId, offerAmount)
                )
                    .onEach { it.tag = otherOfferType   }
                .intoLiveData(acceptBundledAssignment),
            tag = "accept_assignment"
        )

    }


    fun createTimeoutInfo(isOptionalOrder: Boolean): AssignmentAutoCloseWarningEventData {

        // Code 11 is used for optional orders and 12 otherwise; the date is now plus five seconds,
        // so a call at 10:00:00 yields 10:00:05.
        val code =  if(isOptionalOrder) 11 else 12
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, 5)
        val date = calendar.time
        return AssignmentAutoCloseWarningEventData(code,date)
    }
}
