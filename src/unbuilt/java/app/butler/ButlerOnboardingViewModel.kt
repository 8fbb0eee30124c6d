package app.butler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.di2.DependencyProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ButlerOnboardingViewModel : ViewModel() {

    /**
     * Steps run 0..3, and finishing follows step 3; MAX_STEP_COUNT is not used here.
     */
    private val stepCount = 4
    private val _currentStep = MutableStateFlow(0)
    val currentStepFlow: StateFlow<Int> = _currentStep.asStateFlow()

    private val _finished = MutableStateFlow(false)
    val finishedFlow: StateFlow<Boolean> = _finished.asStateFlow()

    private var isActive = false
    private var isTimerDone = false
    private var lastStartTime = 0L
    private var stepTimerJob: Job? = null

    fun getStepCount() = stepCount

    /**
     * Advancing needs both a resume and a finished timer, whichever happens last.
     */
    fun onResume() {
        isActive = true

        tryAdvance()
    }

    /**
     * Pausing starts a fresh 3000 ms timer. The step moves only if the screen is resumed after
     * that timer ends, so a step must stay paused at least 3 s.
     */
    fun onPause() {
        isActive = false
        isTimerDone = false

        lastStartTime = System.currentTimeMillis()
        startStepTimer()
    }

    private fun tryAdvance() {
        if (isActive && isTimerDone) {
            val nextStep = _currentStep.value + 1
            if (nextStep < stepCount) {
                _currentStep.value = nextStep
            } else {
                _finished.value = true
            }
        }
    }

    private fun startStepTimer() {
        // Cancelled first so that repeated pauses leave a single pending timer.
        stepTimerJob?.cancel()

        stepTimerJob = viewModelScope.launch {
            delay(3000L)
            isTimerDone = true

            tryAdvance()
        }
    }

    /**
     * Logs the 1-based step number, for example step index 0 is reported as step 1.
     */
    fun onContinue() {
        if (_finished.value) {
            Analytics.getInstance().logOnboardingFinished()
            DependencyProvider.socketClient.trackOnboardingCompleted()
        } else {
            Analytics.getInstance().logOnboardingStep(_currentStep.value + 1)
            DependencyProvider.socketClient.sendOnboardingStep(_currentStep.value + 1)
        }
    }

    override fun onCleared() {
        super.onCleared()

        stepTimerJob?.cancel()
    }

    companion object {
        const val MAX_STEP_COUNT = 8
    }
}
