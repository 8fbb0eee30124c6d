/*
 * Drives a Nafath verification screen by turning the cached user in AppConstants.userDetail into a
 * UiState published through authType. fetchAuthCode requests a code, stores the result with
 * applyAuthData, and starts a countdown whose ticks poll the repository's history flow through
 * fetchAuthResult. Each poll result is merged back into the global userDetail, and applyUserState
 * then works out the state again from that cache. The countDownTimer field is the one piece of
 * state the timer, state derivation and onCleared all share. A code state keeps the timer running,
 * and every other state cancels it.
 */
package app.profile

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import app.ui3.BaseViewModel
import com.prilaria.GetUserDetailsQuery.NafathAuthentication
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.auth.NafathAccountAuthActivity.UiState
import com.prilaria.bean.User
import com.prilaria.bean.UserDetail
import com.prilaria.utils.AppPrefs
import app.common.AppConstants
import event.OneTimeEvent
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import app.graphql2.NafathAuthModel
import data.repo.AuthRepositoryImpl
import app.search.CoordinateParseException
import app.service.AuthRepository
import time.parseDate

class NafathAuthViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The timer currently in charge; onFinish compares itself against this field, so a timer that
     * has been replaced or cancelled does nothing when it finishes late.
     */
    private var countDownTimer: CountDownTimer? = null
    private val repository: AuthRepository = AuthRepositoryImpl()
    val authType = emptyLiveData<UiState?>()
    /**
     * Given ResultInfo.loading() as its starting argument before any code request has emitted.
     */
    val codeState: LiveData<OneTimeEvent<ResultInfo<String>>> = emptyEventLiveData(ResultInfo.loading())
    val timerText = emptyLiveData<String?>()
    val errorState = emptyEventLiveData<String?>()
    /**
     * Read from isNationalIdValid only when the object is constructed; it stays null if no user is
     * cached, and nothing shown here updates it later.
     */
    var verified: Boolean? = null
        private set

    /**
     * Shows the screen from stored progress without making a request; with no cached user,
     * authType keeps its initial value.
     */
    init {
        if (AppConstants.userDetail?.user != null) {
            applyUserState(AppConstants.userDetail?.user)
            verified =
                AppConstants.userDetail?.user?.courierStatus?.nafathAuthentication?.nafathAuthModel?.preconditions?.isNationalIdValid
        }
    }

    /**
     * Merges each poll result into the cache and then works out the state again. On failure, a
     * payload is merged only if it is a NafathAuthModel. A CoordinateParseException leads to
     * session-expired handling instead of a new state.
     */
    private fun fetchAuthResult() {
        collectIn(repository.history.onEach {
            if (it.isSuccess) {
                val authData = (it as ResultInfo.Success).item
                applyAuthData(authData)
                applyUserState(AppConstants.userDetail?.user)
            }
            if (it.isFailure) {
                val info = it as ResultInfo.Failure
                val authData = info.payload as? NafathAuthModel
                authData?.let {
                    applyAuthData(authData)
                }
                if (info.exception is CoordinateParseException) {
                    AppPrefs.handleSessionExpired(getApplication<Application>())
                } else {
                    applyUserState(AppConstants.userDetail?.user)
                }
            }
        }, "get_auth_result")
    }

    fun setAuthType(authType: UiState?) {
        setLiveValue(this.authType, authType)
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }

    /**
     * Publishes the code result on codeState first, then updates the cache, state and timer from
     * the same emission.
     */
    fun fetchAuthCode() {
        collectIn(repository.summary.onEach {
            val code = it.map {
                it.code ?: ""
            }
            setLiveValue(codeState, OneTimeEvent(code))
            // Spaces the codeState update 100 ms before authType changes within the same
            // collection.
            delay(100)
            if (it.isSuccess) {
                val authData = (it as ResultInfo.Success).item
                applyAuthData(authData)
                // Here the third flag is always true, while applyUserState sets it from the
                // previous state.
                setAuthType(UiState.NafathCodeState(authData.code ?: "", authData.attemptsLeft, true))

                val localDate =
                    parseDate(authData.codeValidTill?.toString(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)
                val timeoutInSeconds = (authData.timeoutInSecond ?: 0).toLong()
                // Example: a timeout of 120 s with expiry 90 s away gives a 90 s countdown.
                val timeRemaining = computeRemainingSeconds(localDate, timeoutInSeconds)

                startTimeOutCounter(timeRemaining, 1)
            }
            if (it.isFailure) {
                val info = it as ResultInfo.Failure
                val error = info.payload as? NafathAuthModel
                if (error != null) {
                    applyAuthData(error)
                    // Only an explicit false shows a national-id state that cannot be changed,
                    // along with the server message; null or true falls back to the cached-user
                    // state.
                    if (error.preconditions?.isNationalIdValid == false) {
                        setAuthType(UiState.NationalIdState(
                            AppConstants.userDetail?.user?.nationalId ?: "",
                            false,
                            error.attemptsLeft,
                            info.message
                        ))
                    } else {
                        applyUserState(AppConstants.userDetail?.user)
                    }
                } else {
                    applyUserState(AppConstants.userDetail?.user)
                }
            }
        }, "nafath_code")
    }

    /**
     * Caps the timeout by the time left until expiry. Example: timeout 300 with expiry 60 s away
     * gives 60. If the expiry is null or already past, the full timeout is returned.
     */
    private fun computeRemainingSeconds(codeValidTill: Date?, totalTimeOutInSeconds: Long): Long {
        var timeRemaining = totalTimeOutInSeconds
        if (codeValidTill != null && codeValidTill > Date()) {
            val serverTimeRemaining = (codeValidTill.time - Date().time) / 1000
            timeRemaining = minOf(totalTimeOutInSeconds, serverTimeRemaining)
        }
        return  timeRemaining
    }

    /**
     * Keeps the cached typename and the rest of the user and courier status, and replaces only the
     * auth model. If no user is cached, nothing is written.
     */
    private fun applyAuthData(data: NafathAuthModel) {
        val nafathAuthentication = NafathAuthentication(
            typename = AppConstants.userDetail?.user?.courierStatus?.nafathAuthentication?.typename ?: "",
            nafathAuthModel = data
        )
        val user = AppConstants.userDetail?.user?.let {
            val courierStatus = AppConstants.userDetail?.user?.courierStatus?.copy(
                nafathAuthentication = nafathAuthentication
            )
            it.copy(courierStatus = courierStatus)
        }
        if (user != null) {
            AppConstants.userDetail = UserDetail(user)
        }
    }

    private fun startTimeOutCounter(timeInSeconds: Long, intervalInSeconds: Long) {
        // Stops the previous countdown, so that at most one timer ticks at a time.
        countDownTimer?.cancel()
        val countDownTimer = object : CountDownTimer(timeInSeconds * 1000, intervalInSeconds * 1000) {

            // Read once when the timer is built; 0 turns off interval polling and leaves only the
            // final poll.
            private val pollInterval = AppConstants.userDetail?.user?.courierStatus?.nafathAuthentication?.nafathAuthModel?.intervalToPollInSeconds ?: 0

            override fun onFinish() {
                // A finish from a timer that has since been replaced or cancelled is ignored here.
                if (this == this@NafathAuthViewModel.countDownTimer) {
                    this@NafathAuthViewModel.countDownTimer = null
                    val authData = AppConstants.userDetail?.user?.courierStatus?.nafathAuthentication?.nafathAuthModel
                    val attemptsLeft = authData?.attemptsLeft ?: 0
                    val canChange = authData?.preconditions?.isNationalIdValid == true
                    // The user returns to national-id entry; the id can be changed only when the
                    // cached precondition is true.
                    setAuthType(UiState.NationalIdState(AppConstants.userDetail?.user?.nationalId ?: "", canChange, attemptsLeft))
                    setLiveValue(errorState, OneTimeEvent(getLocalizedString(R.string.msg_error_nafath_timeout)))
                    // One last check that updates the cache but leaves the state already set here
                    // unchanged.
                    collectIn(repository.history.onEach {
                        if (it.isSuccess) {
                            val result = (it as ResultInfo.Success).item
                            applyAuthData(result)
                        }
                    }, "get_auth_result")
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Minutes are not taken mod 60; for example, 125,000 ms shows as "02:05".
                val mins = TimeUnit.MINUTES.convert(millisUntilFinished, TimeUnit.MILLISECONDS).let {
                    if (it < 10) "0${it}" else it
                }
                val secs = (TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60).let {
                    if (it < 10) "0${it}" else it
                }
                setLiveValue(timerText, "$mins:$secs")
                // Integer seconds. With an interval of 5, polls fire at 10, 5 and also at 1,
                // because of the under-2 rule; at 0 no poll fires.
                val remainingSeconds = (millisUntilFinished / 1000).toInt()
                // Poll on every interval boundary and once more right before the timer ends.
                val shouldPoll = remainingSeconds > 0 &&
                    ((pollInterval > 0 && remainingSeconds % pollInterval == 0) || remainingSeconds < 2)
                if (shouldPoll) {
                    fetchAuthResult()
                }
            }
        }
        this.countDownTimer = countDownTimer
        countDownTimer.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun applyUserState(data: User?) {
        // A null user leaves the current state untouched.
        data ?: return

        val authData = data.courierStatus?.nafathAuthentication?.nafathAuthModel
        val nationalId = data.nationalId
        val isPermanentlyBlocked = authData?.permanentlyBlockedAt != null
        val attemptsLeft = authData?.attemptsLeft ?: 0
        val isVerified = authData?.confirmedAt != null
        val blockedToRequestTill = parseDate(authData?.blockedToRequestCodeUntil?.toString(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)
        // Truncated to whole minutes; for example, a block ending 150 s from now gives 2.
        val totalBlockedMinutes = if (blockedToRequestTill != null) ((blockedToRequestTill.time - Date().time) / 1000 / 60) else 0L
        val codeValidTill = parseDate(authData?.codeValidTill?.toString(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)
        val code = authData?.code
        val timeoutInSeconds = (authData?.timeoutInSecond ?: 0).toLong()
        val timeRemaining = computeRemainingSeconds(codeValidTill, timeoutInSeconds)
        val hasCode = timeRemaining > 0 && !code.isNullOrEmpty()
        val shouldWait = blockedToRequestTill != null && (blockedToRequestTill > Date())
        val canChange = authData?.preconditions?.isNationalIdValid == true

        // Priority order: permanent block, verified, request block, live code, remaining attempts;
        // with none of these, the state becomes null.
        val uiState: UiState? = when {
            isPermanentlyBlocked -> UiState.BlockedState
            isVerified -> UiState.SuccessState
            shouldWait -> UiState.WaitState(totalBlockedMinutes.toInt())
            hasCode -> {
                // Avoids restarting a running countdown each time the state is worked out again,
                // so the polling schedule continues.
                if (countDownTimer == null) {
                    startTimeOutCounter(timeRemaining, 1)
                }
                UiState.NafathCodeState(
                    authData?.code ?: "",
                    attemptsLeft,
                    authType.value is UiState.NationalIdState
                )
            }
            attemptsLeft > 0 -> UiState.NationalIdState(nationalId ?: "", canChange, attemptsLeft)
            else -> null
        }
        // Every state other than a code state, null included, stops the countdown.
        if (uiState is UiState.NafathCodeState == false) {
            cancelTimer()
        }
        setAuthType(uiState)
    }
}
