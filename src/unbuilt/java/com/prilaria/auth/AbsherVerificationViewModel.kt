package com.prilaria.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppConstants
import app.graphql.AbsherRequestOtpMutation
import app.graphql.AbsherVerifyOtpMutation
import app.graphql.Event
import app.graphql.input.AbsherRequestOtpInput
import app.graphql.input.AbsherVerifyOtpInput
import app.graphql2.AbsherAuthenticationFrag
import com.prilaria.ResultInfo
import com.prilaria.auth.AbsherAccountAuthActivity.UiState
import kotlinx.coroutines.launch
import network.ApiClient
import java.time.OffsetDateTime

/**
 * Drives the Absher screen: the first state comes from the cached courier status, then a code is
 * requested for the national ID (startVerification) and checked (verifyOtp). Failure code 8 is a
 * blank code, 9 a code the server refused.
 */
class AbsherVerificationViewModel(application: Application) : AndroidViewModel(application) {

    private val _state = MutableLiveData<UiState?>(initialState())
    val state: LiveData<UiState?> = _state

    val verifyResult = MutableLiveData<Event<ResultInfo<Unit>>>()
    val otpResult = MutableLiveData<Event<ResultInfo<Unit>>>()

    /** True once the server has answered a code request for the national ID. */
    var verified: Boolean? = null
        private set

    fun postState(state: UiState) {
        _state.postValue(state)
    }

    fun startVerification() {
        verifyResult.value = Event(ResultInfo.progress())
        viewModelScope.launch {
            val result = runCatching {
                ApiClient.apolloClient().mutation(AbsherRequestOtpMutation(AbsherRequestOtpInput())).execute()
            }
            val data = result.getOrNull()?.data?.absherRequestOtp
            if (data == null) {
                verifyResult.value = Event(ResultInfo.failure(result.exceptionOrNull(), result.getOrNull()?.errors?.firstOrNull()?.message))
                return@launch
            }
            verified = true
            val frag = data.absherAuthentication.absherAuthenticationFrag
            val error = data.errors?.firstOrNull()?.message
            _state.value = when {
                frag.permanentlyBlockedAt != null -> UiState.Blocked
                !frag.preconditions.nationalIdValid -> UiState.NationalIdUiType(nationalId(), false, frag.requestAttemptsLeft, error)
                error != null && frag.requestAttemptsLeft <= 0 -> UiState.WaitUiType(minutesUntil(frag.blockedToRequestOtpUntil))
                else -> otpState(frag, isInvalidOtp = false, errorLabel = null, isFromNational = true)
            }
            verifyResult.value = Event(if (error == null) ResultInfo.success(Unit) else ResultInfo.failure(message = error))
        }
    }

    fun verifyOtp(otp: String) {
        if (otp.isBlank()) {
            otpResult.value = Event(ResultInfo.failure(code = 8))
            return
        }
        otpResult.value = Event(ResultInfo.progress())
        val isFromNational = (_state.value as? UiState.OTPUiType)?.isFromNational ?: false
        viewModelScope.launch {
            val result = runCatching {
                ApiClient.apolloClient().mutation(AbsherVerifyOtpMutation(AbsherVerifyOtpInput(otpCode = otp))).execute()
            }
            val data = result.getOrNull()?.data?.absherVerifyOtp
            if (data == null) {
                otpResult.value = Event(ResultInfo.failure(result.exceptionOrNull(), result.getOrNull()?.errors?.firstOrNull()?.message))
                return@launch
            }
            val frag = data.absherAuthentication.absherAuthenticationFrag
            val error = data.errors?.firstOrNull()?.message
            _state.value = when {
                frag.confirmedAt != null -> UiState.Success
                frag.permanentlyBlockedAt != null -> UiState.Blocked
                else -> otpState(frag, isInvalidOtp = error != null, errorLabel = error, isFromNational = isFromNational)
            }
            otpResult.value = Event(if (error == null) ResultInfo.success(Unit) else ResultInfo.failure(message = error, code = 9))
        }
    }

    private fun otpState(frag: AbsherAuthenticationFrag, isInvalidOtp: Boolean, errorLabel: String?, isFromNational: Boolean) =
        UiState.OTPUiType(
            attemptsLeft = frag.verifyAttemptsLeft,
            isInvalidOTPEntered = isInvalidOtp,
            nonValidOtpErrorLabel = errorLabel,
            isBlocked = frag.permanentlyBlockedAt != null,
            waitingTimeBeforeRequestNewOtpInMinutes = minutesUntil(frag.blockedToRequestOtpUntil),
            isFromNational = isFromNational
        )

    private fun initialState(): UiState? {
        val frag = AppConstants.userDetail?.user?.courierStatus?.absherAuthentication?.absherAuthenticationFrag
            ?: return null
        val waitMinutes = minutesUntil(frag.blockedToRequestOtpUntil)
        return when {
            frag.permanentlyBlockedAt != null -> UiState.Blocked
            frag.confirmedAt != null -> UiState.Success
            waitMinutes > 0 -> UiState.WaitUiType(waitMinutes)
            else -> UiState.NationalIdUiType(nationalId(), frag.preconditions.nationalIdValid, frag.requestAttemptsLeft)
        }
    }

    private fun nationalId() = AppConstants.userDetail?.user?.nationalId.orEmpty()

    /** Whole minutes from now until an ISO-8601 time (rounded up); 0 when absent or past. */
    private fun minutesUntil(time: Any?): Int {
        val until = runCatching { OffsetDateTime.parse(time?.toString() ?: return 0) }.getOrNull() ?: return 0
        val millis = until.toInstant().toEpochMilli() - System.currentTimeMillis()
        return if (millis <= 0) 0 else ((millis + 59_999) / 60_000).toInt()
    }
}
